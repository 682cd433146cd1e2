/*
 * Request body with no fields, which Gson writes as an empty JSON object {}.
 */
package com.mitano.model.dailybonus;

public class DailyBonusRequest {
}
