package com.pay.sdk.core;

/**
 * Stand-in for the pay SDK's PayClient: only a field type here; no pay service.
 */
public class PayClient {
}
