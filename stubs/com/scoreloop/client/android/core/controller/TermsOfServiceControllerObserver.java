/* Stand-in for the Scoreloop core SDK's terms-of-service callback. */
package com.scoreloop.client.android.core.controller;

public interface TermsOfServiceControllerObserver {
    void termsOfServiceControllerDidFinish(TermsOfServiceController controller, Boolean accepted);
}
