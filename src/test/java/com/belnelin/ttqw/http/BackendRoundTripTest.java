/*
 * Sends requests through RequestSender to a StandIn server on a free port and checks what reaches
 * a ResultCallback. It covers three outcomes: a parsed success, a parsed failure that carries the
 * server's message, and onError when no server is listening. The base URL is set through
 * AnRequestBase.BASE_URL_PROPERTY before each test and cleared after it, so a later test never
 * picks up a stopped server's port.
 */
package com.belnelin.ttqw.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.belnelin.ttqw.http.request.account.RGetMyAccountRequest;
import com.belnelin.ttqw.http.request.account.RGoCashRequest;
import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.http.result.account.AccountResult;
import com.belnelin.ttqw.util.RequestSender;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** The app's own sender and callback against the backend stand-in on a free port. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackendRoundTripTest {
    private int port;

    @Before
    public void start() throws Exception {
        port = StandIn.start(0);
        System.setProperty(AnRequestBase.BASE_URL_PROPERTY, "http://127.0.0.1:" + port + "/");
    }

    @After
    public void stop() {
        StandIn.stop();
        System.clearProperty(AnRequestBase.BASE_URL_PROPERTY);
    }

    /**
     * Records which callbacks ran. await treats onStop as the end of the exchange, so every path,
     * the error path included, has to reach onStop for a test to pass.
     */
    private static class Outcome<T extends BaseResult> extends ResultCallback<T> {
        T result;
        boolean error;
        boolean finished;

        Outcome(Class<T> type) {
            super(null, type);
        }

        @Override
        public void onResult(T result) {
            this.result = result;
        }

        @Override
        public void onError() {
            error = true;
        }

        @Override
        public void onStop() {
            finished = true;
        }

        Outcome<T> await() throws InterruptedException {
            // Polls for up to 10 seconds, idling the main looper on each turn so callbacks posted
            // there get to run while the answer arrives.
            long deadline = System.currentTimeMillis() + 10_000;
            while (!finished && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue("no answer in time", finished);
            return this;
        }
    }

    @Test
    public void accountComesBackParsed() throws Exception {
        Outcome<AccountResult> got = new Outcome<>(AccountResult.class);
        RequestSender.send(new RGetMyAccountRequest(), got);
        got.await();
        // The success flag and the two balances are the figures StandIn holds for the account.
        assertFalse(got.error);
        assertTrue(got.result.isSuccess());
        assertNotNull(got.result.data);
        assertEquals(0.8f, got.result.data.hulubi, 0.001f);
        assertEquals(1500f, got.result.data.huludou, 0.001f);
    }

    @Test
    public void cashOutAboveTheBalanceIsUnsuccessful() throws Exception {
        Outcome<BaseResult> got = new Outcome<>(BaseResult.class);
        RequestSender.send(new RGoCashRequest(3, 2), got);
        got.await();
        // A refused cash-out is still a delivered answer: onError stays false, and the failure
        // shows only in isSuccess and msg.
        assertFalse(got.error);
        assertFalse(got.result.isSuccess());
        assertTrue(got.result.msg.contains("零钱不足"));
    }

    @Test
    public void serverDownEndsInOnError() throws Exception {
        // Stopping the server before sending leaves nothing to connect to. That must end in
        // onError followed by onStop, or await fails.
        StandIn.stop();
        Outcome<AccountResult> got = new Outcome<>(AccountResult.class);
        RequestSender.send(new RGetMyAccountRequest(), got);
        got.await();
        assertTrue(got.error);
    }
}
