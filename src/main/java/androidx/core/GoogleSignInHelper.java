/*
 * Builds a Google sign-in client and turns the finished sign-in task into a GoogleAccount for the
 * caller. getClient requests the email and an ID token for the client id read from string
 * resources; the caller runs sign-in with that client and passes the resulting task to
 * handleSignInResult. That method calls successCallback only for an account with a non-empty id,
 * otherwise passes a localized failure or cancel message to yl2.b, and calls finallyCallback
 * exactly once on each path.
 */
package androidx.core;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.velvetix.paintingpuzzle.R;
import com.velvetix.paintingpuzzle.app.App;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * 登录工具类
 */
public final class GoogleSignInHelper {

    public static final GoogleSignInHelper INSTANCE = new GoogleSignInHelper();

    public final GoogleSignInClient getClient(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A new options object and a new client are built on every call; the ID token request
        // needs the client id string from resources.
        GoogleSignInOptions gso = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(App.Companion.getInstance().getString(R.string.google_client_id))
                .build();

        GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(context, gso);
        Intrinsics.checkNotNullExpressionValue(googleSignInClient, "getClient(context, gso)");
        return googleSignInClient;
    }

    public final void handleSignInResult(Task<GoogleSignInAccount> taskResult,
                        Function1<GoogleAccount, ?> successCallback,
                        Function0 finallyCallback) {
        Intrinsics.checkNotNullParameter(taskResult, "taskResult");
        Intrinsics.checkNotNullParameter(successCallback, "successCallback");
        Intrinsics.checkNotNullParameter(finallyCallback, "finallyCallback");
        // Any unsuccessful task takes the cancel branch, whatever its exception.
        if (taskResult.isSuccessful()) {
            try {
                // getResult throws ApiException if the task holds one; that and any other
                // exception fall into the catch below.
                GoogleSignInAccount account = taskResult.getResult(ApiException.class);

                String uid = account.getId();
                // An account with a null or empty id counts as a failed login, and successCallback
                // is not called.
                if (uid == null || uid.length() == 0) {
                    String failLog = App.Companion.getInstance().getString(R.string.account_login_fail);
                    Intrinsics.checkNotNullExpressionValue(failLog, "App.instance.getString(R\u2026tring.account_login_fail)");
                    yl2.b(failLog);
                } else {
                    Uri photoUrl = account.getPhotoUrl();
                    String photo = photoUrl != null ? photoUrl.toString() : null;
                    // A null photo URL, display name or email becomes an empty string, so
                    // GoogleAccount receives only non-null strings.
                    successCallback.invoke(new GoogleAccount(uid,photo == null ? "" : photo ,account.getDisplayName() == null ? "" : account.getDisplayName() ,account.getEmail() == null ? "" : account.getEmail() ));
                }
            } catch (Exception e) {
                String failLog = App.Companion.getInstance().getString(R.string.account_login_fail);
                Intrinsics.checkNotNullExpressionValue(failLog, "App.instance.getString(R\u2026tring.account_login_fail)");
                yl2.b(failLog);
            } finally {
                // Runs after success, empty id or exception alike.
                finallyCallback.invoke();
            }
        } else {
            // On this branch finallyCallback runs before the message, the reverse of the order in
            // the success branch.
            finallyCallback.invoke();
            String cancelLog = App.Companion.getInstance().getString(R.string.account_login_cancel);
            Intrinsics.checkNotNullExpressionValue(cancelLog, "App.instance.getString(R\u2026ing.account_login_cancel)");
            yl2.b(cancelLog);
        }
    }
}
