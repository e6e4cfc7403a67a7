// Stand-in for Picasso: a small image loader that reads a file:, http: or https: URL off the main thread and sets the decoded bitmap on an ImageView.
package c.e.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class E {

    private static E instance;

    private final ExecutorService executor = Executors.newFixedThreadPool(2);

    /** Picasso.get() */
    public static synchronized E a() {
        if (instance == null) {
            instance = new E();
        }
        return instance;
    }

    /** load(url) */
    public Request a(String url) {
        return new Request(url);
    }

    public interface Callback {
        void onSuccess();

        void onError();
    }

    public class Request {
        private final String url;

        Request(String url) {
            this.url = url;
        }

        /** into(view, callback): a null or empty URL, or a failed load, leaves the view as it is. */
        public void a(final ImageView view, final Callback callback) {
            if (url == null || url.isEmpty()) {
                if (callback != null) {
                    callback.onError();
                }
                return;
            }
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = null;
                    try (InputStream in = new URL(url).openStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    } catch (Exception e) {
                        // left as null: the view keeps what it shows
                    }
                    final Bitmap result = bitmap;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (result != null) {
                                view.setImageBitmap(result);
                                if (callback != null) {
                                    callback.onSuccess();
                                }
                            } else if (callback != null) {
                                callback.onError();
                            }
                        }
                    });
                }
            });
        }
    }
}
