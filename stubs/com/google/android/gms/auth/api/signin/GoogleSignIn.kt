// Stands in for Google Sign-In (Play services): the sign-in screen answers at once with the account that the system
// property `google.account` (tests) or the environment's GOOGLE_ACCOUNT (the start) gives as "id|name|mail|photoUrl",
// or cancels when none is set.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.app.ActivityThread
import android.app.Instrumentation
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

/**
 * No idToken here, unlike Play services, so requestIdToken never reaches the account.
 */
class GoogleSignInAccount(val id: String?, val displayName: String?, val email: String?, val photoUrl: Uri?)

class GoogleSignInOptions private constructor(val email: Boolean, val idToken: String?) {
    class Builder(options: GoogleSignInOptions) {
        private var email = options.email
        private var idToken = options.idToken
        fun requestEmail() = apply { email = true }
        fun requestIdToken(serverClientId: String) = apply { idToken = serverClientId }
        fun build() = GoogleSignInOptions(email, idToken)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(false, null)
    }
}

class GoogleSignInClient internal constructor(private val context: Context, val options: GoogleSignInOptions) {
    /** Starting this intent for a result runs the sign-in screen. */
    val signInIntent: Intent
        get() {
            SignInScreen.install()
            return Intent(SignInScreen.ACTION).setPackage(context.packageName)
        }
}

object GoogleSignIn {
    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions) = GoogleSignInClient(context, options)

    /** The account the sign-in screen returned, or a failed task (status 12501: cancelled). */
    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val fields = data?.getStringExtra(SignInScreen.ACCOUNT)?.split('|')
            ?: return Task(null, ApiException(12501))
        val photo = fields.getOrNull(3)?.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) }
        return Task(GoogleSignInAccount(fields[0], fields.getOrNull(1), fields.getOrNull(2), photo), null)
    }
}

/** The sign-in screen: answers every sign-in intent that an activity starts, as the user would. */
private object SignInScreen : Instrumentation.ActivityMonitor() {
    const val ACTION = "com.google.android.gms.auth.GOOGLE_SIGN_IN"
    const val ACCOUNT = "account"
    private var on: Instrumentation? = null

    fun install() {
        val instrumentation = ActivityThread.currentActivityThread().instrumentation
        if (on !== instrumentation) instrumentation.addMonitor(this)
        on = instrumentation
    }

    override fun onStartActivity(intent: Intent): Instrumentation.ActivityResult? {
        if (intent.action != ACTION) return null
        // Answers with no screen shown; Play services shows its account picker.
        val account = (System.getProperty("google.account") ?: System.getenv("GOOGLE_ACCOUNT"))?.takeIf { it.isNotBlank() }
            ?: return Instrumentation.ActivityResult(Activity.RESULT_CANCELED, null)
        return Instrumentation.ActivityResult(Activity.RESULT_OK, Intent().putExtra(ACCOUNT, account))
    }
}
