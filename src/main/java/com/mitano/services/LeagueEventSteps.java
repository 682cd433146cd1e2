package com.mitano.services;

import com.mitano.model.googlefit.LeagueSubRequest;

import java.util.List;

/**
 * Carries a list of step entries as one object. The constructor keeps the given list reference,
 * not a copy, and the getter returns that same list.
 */
public class LeagueEventSteps {
    public List<LeagueSubRequest> getLeagueGoogleFitDataList() {
        return leagueGoogleFitDataList;
    }

    private final List<LeagueSubRequest> leagueGoogleFitDataList;
    public LeagueEventSteps(List<LeagueSubRequest> leagueGoogleFitDataList) {
        this.leagueGoogleFitDataList = leagueGoogleFitDataList;
    }
}
