/*
 * Part of the local server stand-in (see StubServer): starts it before any test runs, so that no
 * test, nor the start, reaches the hosts written in the code. Named in app/pom.xml (surefire).
 */
package stubs.server;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

public class StubServerListener extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        StubServer.start();
    }
}
