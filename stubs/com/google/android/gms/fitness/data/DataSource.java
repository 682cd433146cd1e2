// Stand-in for Google Fit (com.google.android.gms:play-services-fitness), not served here: only the members this app calls.
package com.google.android.gms.fitness.data;

/**
 * Where data comes from. The stream identifier has the form
 * {@code type:dataType:appPackage:streamName} for sources built with {@link Builder}; the store's
 * own sources name their identifier directly.
 */
public final class DataSource {

    public static final int TYPE_DERIVED = 1;
    private static final int TYPE_RAW = 0;

    private final DataType dataType;
    private final String streamIdentifier;

    /** A source with the given identifier (used by the stand-in's store). */
    public DataSource(DataType dataType, String streamIdentifier) {
        this.dataType = dataType;
        this.streamIdentifier = streamIdentifier;
    }

    public DataType getDataType() {
        return dataType;
    }

    public String getStreamIdentifier() {
        return streamIdentifier;
    }

    @Override
    public String toString() {
        return streamIdentifier;
    }

    public static final class Builder {
        private DataType dataType;
        private int type = TYPE_RAW;
        private String streamName = "";
        private String appPackageName = "";

        public Builder setDataType(DataType dataType) {
            this.dataType = dataType;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setStreamName(String streamName) {
            this.streamName = streamName;
            return this;
        }

        public Builder setAppPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
            return this;
        }

        public DataSource build() {
            if (dataType == null) {
                throw new IllegalStateException("Must set data type");
            }
            String id = (type == TYPE_DERIVED ? "derived" : "raw") + ":" + dataType + ":" + appPackageName + ":" + streamName;
            return new DataSource(dataType, id);
        }
    }
}
