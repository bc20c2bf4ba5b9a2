/* Stand-in for the Scoreloop core SDK's TermsOfService: starts not accepted. */
package com.scoreloop.client.android.core.model;

public class TermsOfService {
    public enum Status { ACCEPTED, REJECTED, PENDING }

    private Status status = Status.PENDING;

    public Status getStatus() {
        return status;
    }

    // Only tests call this (the stand-in has no terms screen).
    public void setStatus(Status status) {
        this.status = status;
    }
}
