/*
 * Holds one challenge's display text, an int image value, a payout and a prize pool, all set by
 * the single constructor and exposed through plain getters and setters. Nothing here checks or
 * derives values. Being Serializable, an instance can be passed whole between components.
 */
package com.mitano.challenges;

import java.io.Serializable;

public class ChallengesModel implements Serializable {
    /**
     * These defaults are always replaced by the only constructor, which stores whatever it is
     * given, null included.
     */
    String challengeName = "";
    String challengeSubName = "";
    String challengeDate = "";
    String challengeDescription = "";
    int challengeImage = 0;
    int payout = 0;
    int prizepool = 0;

    /**
     * The argument order differs from the field order: description comes second and sub-name
     * third, and id is stored as challengeImage. Callers must pass their values in exactly this
     * order.
     */
    public ChallengesModel(String challengeName, String challengeDescription, String subName, String date, int id, int payout, int prizepool) {
        this.challengeName = challengeName;
        this.challengeDescription = challengeDescription;
        this.challengeSubName = subName;
        this.challengeDate = date;
        this.challengeImage = id;
        this.payout = payout;
        this.prizepool = prizepool;
    }

    public String getChallengeSubName() {
        return challengeSubName;
    }

    public void setChallengeSubName(String challengeSubName) {
        this.challengeSubName = challengeSubName;
    }

    public String getChallengeName() {
        return challengeName;
    }

    public void setChallengeName(String challengeName) {
        this.challengeName = challengeName;
    }

    public String getChallengeDate() {
        return challengeDate;
    }

    public void setChallengeDate(String challengeDate) {
        this.challengeDate = challengeDate;
    }

    public String getChallengeDescription() {
        return challengeDescription;
    }

    public void setChallengeDescription(String challengeDescription) {
        this.challengeDescription = challengeDescription;
    }

    public int getChallengeImage() {
        return challengeImage;
    }

    public void setChallengeImage(int challengeImage) {
        this.challengeImage = challengeImage;
    }

    public int getPayout() {
        return payout;
    }

    public void setPayout(int payout) {
        this.payout = payout;
    }

    public int getPrizepool() {
        return prizepool;
    }

    public void setPrizepool(int prizepool) {
        this.prizepool = prizepool;
    }
}
