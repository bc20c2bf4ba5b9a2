/* Stand-in for the Scoreloop core SDK's Session: one session holding the user's terms of service. */
package com.scoreloop.client.android.core.model;

public class Session {
    private static final Session current = new Session();

    private final TermsOfService termsOfService = new TermsOfService();

    public static Session getCurrentSession() {
        return current;
    }

    public TermsOfService getUsersTermsOfService() {
        return termsOfService;
    }
}
