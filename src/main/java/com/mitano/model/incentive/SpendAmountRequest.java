package com.mitano.model.incentive;

public class SpendAmountRequest {
}
