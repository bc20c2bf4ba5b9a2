/* Stand-in for the Scoreloop core SDK's TermsOfServiceController: answers at once with the session's status. */
package com.scoreloop.client.android.core.controller;

import android.app.Activity;

import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.TermsOfService;

public class TermsOfServiceController {
    private final TermsOfServiceControllerObserver observer;

    public TermsOfServiceController(TermsOfServiceControllerObserver observer) {
        this.observer = observer;
    }

    public void query(Activity activity) {
        // Calls the observer at once, before query returns, unlike the Scoreloop SDK, which
        // answers later.
        TermsOfService.Status status = Session.getCurrentSession().getUsersTermsOfService().getStatus();
        observer.termsOfServiceControllerDidFinish(this, status == TermsOfService.Status.ACCEPTED);
    }
}
