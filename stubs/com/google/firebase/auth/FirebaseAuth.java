// Stand-in for FirebaseAuth: anonymous sign-in always succeeds with a new uid, on the main thread.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import c.d.b.b.l.h;
import c.d.d.b.d_2;

import java.util.UUID;

public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();

    private User user;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    /** Signs out (tests call it between tests). */
    public static void reset() {
        instance.user = null;
    }

    /** The signed-in user, or null. */
    public User a() {
        return user;
    }

    /** Signs in anonymously; the task completes with a new user on the main thread. */
    public h<d_2> b() {
        h<d_2> task = new h<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            user = new User(UUID.randomUUID().toString());
            task.setResult(new d_2());
        });
        return task;
    }

    public static class User {
        private final String uid;

        User(String uid) {
            this.uid = uid;
        }

        public String h() {
            return uid;
        }
    }
}
