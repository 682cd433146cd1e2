/*
 * Empty class with no fields or methods; Gson serializes it as an empty JSON object.
 */
package com.mitano.model.googlefit;

public class WeekGoogleFitRequest {
}
