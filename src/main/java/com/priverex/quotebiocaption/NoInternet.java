/*
 * Shows the offline screen and opens walkthrough as soon as a check finds that google.com resolves
 * within 10 s. One check starts on its own thread when the screen is created. The retry button
 * shows a progress bar and runs another check after a 2 s delay. Each result comes back through
 * runOnUiThread before any view or activity change. Back calls finish() after
 * mOnBackPressedDispatcher.a().
 */
package com.priverex.quotebiocaption;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import b.b.a.n;

import com.priverex.quotebiocaption.Start.walkthrough;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class NoInternet extends n {

    @Override
    public void onBackPressed() {
        mOnBackPressedDispatcher.a();
        finish();
    }

    /**
     * Same check as in MainActivity: true only when google.com resolves within timeoutMs. It
     * blocks, so callers run it off the main thread.
     */
    private boolean isConnected(final int timeoutMs){
        final ExecutorService executorService = Executors.newSingleThreadExecutor();

        final Future future = executorService.submit(new Callable() {

            @Override
            public Object call() {
                InetAddress inetAddress = null;
                try {
                    inetAddress = InetAddress.getByName("google.com");
                } catch (UnknownHostException e) {
                }
                return inetAddress;
            }
        });
        InetAddress inetAddress = null;
        try {
            inetAddress = (InetAddress) future.get(timeoutMs, TimeUnit.MILLISECONDS);
            future.cancel(true);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
        }
        executorService.shutdownNow();
        return inetAddress != null && !inetAddress.equals("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet);

        // Startup check: success opens walkthrough without finishing this screen, and failure
        // leaves the screen unchanged until the user retries.
        new Thread(() -> {
            if (isConnected(10000)){
                runOnUiThread(() -> {
                    Intent intent = new Intent(NoInternet.this, walkthrough.class);
                    startActivity(intent);
                });
            }
        }).start();

        Button retryBtn = findViewById(R.id.retry_btn);
        ProgressBar retryProgress = findViewById(R.id.retry_progress);


        // Each tap schedules its own delayed check, so tapping again before a result arrives
        // starts another one, and each reports separately.
        retryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retryProgress.setVisibility(View.VISIBLE);
                // Waits 2000 ms, then the check itself can take up to 10000 ms more, so a failed
                // retry resets the button after up to 12 s. The check runs on its own thread and
                // its outcome is shown on the main thread.
                new Handler().postDelayed(new Runnable() {
                    // The Handler was created on the main thread inside the click listener, so
                    // run() executes there and hands the blocking check to a new worker thread.
                    @Override
                    public void run() {
                        new Thread(() -> {
                            boolean connected = isConnected(10000);
                            runOnUiThread(() -> {
                                if (connected) {
                                    Intent intent = new Intent(NoInternet.this, walkthrough.class);
                                    startActivity(intent);
                                } else {
                                    // On failure the progress bar is hidden and the button reads
                                    // TRY AGAIN; on success these views stay as they are while
                                    // walkthrough opens.
                                    retryProgress.setVisibility(View.GONE);
                                    retryBtn.setEnabled(true);
                                    retryBtn.setText("TRY AGAIN");
                                }
                            });
                        }).start();
                    }
                }, 2000);

            };

        });

    }
}
