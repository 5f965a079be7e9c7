/*
 * Sign-in screen that signs in with Google, exchanges the Google ID token for a Firebase session,
 * restores the Drive backup while the restored flag is unset, stores the user's cover photo URL,
 * and then opens the intro or the main tabs. A tap passes a Play services check and a permission
 * request before the Google sign-in activity starts, and its result feeds Firebase. The Firebase
 * auth state listener, attached from onStart to onStop, takes over once a user is signed in.
 * initUi must call GoogleHelper.connect before the sign-in intent is built from the shared client,
 * and a choice to skip login is remembered so the screen is skipped later.
 */
package com.garmevan.jwreport.google;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.Logger;
import com.garmevan.jwreport.Values;
import com.garmevan.jwreport.database.RealmHelper;
import com.garmevan.jwreport.databinding.ActivityGoogleSignInBinding;
import com.garmevan.jwreport.utils.AlertUtils;
import com.garmevan.jwreport.utils.CompatibilityUtils;
import com.garmevan.jwreport.utils.IntentCreator;
import com.garmevan.jwreport.utils.LayoutUtils;
import com.garmevan.jwreport.utils.PermissionUtils;
import com.garmevan.jwreport.utils.PreferencesUtils;
import com.garmevan.jwreport.utils.ShortcutUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

public class GoogleSignInActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener {

    private FirebaseAuth firebaseAuth;//Google signIn
    private FirebaseAuth.AuthStateListener authStateListener;//Google signIn
    private String logTag = getClass().getSimpleName();//Logger
    private ActivityGoogleSignInBinding binding;
    /**
     * Created lazily the first time it is shown, then reused.
     */
    private ProgressDialog progressDialog;

    /**
     * Sets up the shared Google client with this activity as lifecycle owner and failure listener,
     * prepares the Firebase listener and wires the buttons. If the user chose earlier to continue
     * without login, the screen is left at once.
     */
    private void initUi() {
        //Initialize signIn
        GoogleHelper.INSTANCE.connect(this, this);
        firebaseAuth = FirebaseAuth.getInstance();
        authStateListener = this::onAuthStateChanged;

        //Initialize UI
        binding.signInButton.setStyle(SignInButton.SIZE_WIDE, SignInButton.COLOR_LIGHT);
        binding.signInButton.setOnClickListener(this::onSignInClicked);
        binding.continueButton.setOnClickListener(this::onContinueClicked);
        if (PreferencesUtils.isOpenAppWithoutLogin()) {
            proceedToNextScreen();
        }
    }

    /**
     * Applies the window insets to the login container except the top one, which is always
     * replaced by 0.
     */
    private void setContentPaddingInsets(int left, int top, int right, int bottom) {
        binding.loginContainer.setPadding(left, 0, right, bottom);
    }

    /**
     * Sign-in gate: Play services must be usable and the permissions in Values.permissions
     * granted. Missing permissions are requested with code 5, and sign-in resumes in
     * onRequestPermissionsResult.
     */
    private void checkPlayServicesAndSignIn() {
        if (!checkGooglePlayServices()) {
            return;
        }

        //Checks if the required permissions were granted. If so, start sign in.
        if (!PermissionUtils.hasPermissions(this, Values.permissions)) {
            PermissionUtils.requestPermissions(this, 5, Values.permissions);
            return;
        }

        startGoogleSignIn();
    }

    private void onRetryClicked(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        checkPlayServicesAndSignIn();
    }

    /**
     * Records the choice to use the app without login, so initUi skips this screen on later
     * launches.
     */
    private void onContinueClicked(View view) {
        PreferencesUtils.setOpenAppWithoutLogin();
        proceedToNextScreen();
    }

    /**
     * Exchanges the account's ID token, requested in GoogleHelper.connect, for a Firebase
     * credential and signs in. Success is handled by onAuthStateChanged and failure by
     * onSignInComplete.
     */
    private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        Logger.logDebug(logTag, "firebaseAuthWithGoogle:" + acct.getId());

        //Starts loading
        showProgressDialog();

        //Login code
        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
        firebaseAuth.signInWithCredential(credential).addOnCompleteListener(this, this::onSignInComplete);
    }

    private void onSignInComplete(Task task) {
        // If sign in fails, display a message to the user. If sign in succeeds
        // the auth state listener will be notified and logic to handle the
        // signed in user can be handled in the listener.
        Logger.logDebug(logTag, "signInWithCredential:onComplete:" + task.isSuccessful());
        if (!task.isSuccessful()) {
            //Stops loading
            showSignInButton();

            //Warns user
            AlertUtils.showMessage(this, R.string.login_authentication_failed);
        }
    }

    /**
     * Runs when the Firebase user changes while the activity is started, and also once when the
     * listener is attached in onStart. A signed-in user moves on to the restore or to the next
     * screen, and no user brings back the sign-in UI.
     */
    private void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        if (isFinishing()) {
            return;
        }
        if (firebaseAuth.getCurrentUser() != null) {
            handleSignedInUser();
        } else {
            showSignInButton();
        }
    }

    private void onCoverPhotoUrlLoaded(String coverPhotoUrl) {
        PreferencesUtils.setCoverPhoto(coverPhotoUrl);
        proceedToNextScreen();
    }

    /**
     * Receives the restore result. On failure the user chooses between retrying the whole sign-in
     * check and continuing without the backup; on success the cover photo step follows.
     */
    private void onBackupRetrieved(boolean success) {
        if (!success) {
            hideProgressDialog();

            new AlertDialog.Builder(this)
                    .setTitle(R.string.dialog_error_retrieving_backup_title)
                    .setCancelable(false)
                    .setMessage(R.string.dialog_error_retrieving_backup_message)
                    .setPositiveButton(R.string.dialog_proceed, this::onProceedWithoutBackup)
                    .setNegativeButton(R.string.dialog_retry, this::onRetryClicked)
                    .show();
        } else {
            loadCoverPhotoAndProceed();
        }
    }

    /**
     * The button is disabled so a second tap can't start another sign-in while one is pending, and
     * showSignInButton enables it again. The result comes back to onActivityResult with request
     * code 6.
     */
    private void startGoogleSignIn() {
        binding.signInButton.setEnabled(false);
        binding.signInButton.setClickable(false);

        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(GoogleHelper.INSTANCE.getApiClient());
        startActivityForResult(signInIntent, 6);
    }

    /**
     * Continuing without the backup still sets the restored flag, so later sign-ins skip the
     * restore, and the database is initialized before moving on.
     */
    private void onProceedWithoutBackup(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        showProgressDialog();
        PreferencesUtils.setHasAppBeenRestored(true);
        RealmHelper.INSTANCE.initialize();
        loadCoverPhotoAndProceed();
    }

    private void onSignInClicked(View view) {
        checkPlayServicesAndSignIn();
    }

    /**
     * Returns the screen to its sign-in state: shows the login container, re-enables the button,
     * hides the progress dialog and loads a background image. isDestroyed exists only from API 17,
     * so on older versions only the isFinishing check guards this.
     */
    private void showSignInButton() {
        if (isFinishing()) {
            return;
        }
        if ((CompatibilityUtils.isAtLeastApi(Build.VERSION_CODES.JELLY_BEAN_MR1)) && (isDestroyed())) {
            return;
        }

        binding.loginContainer.setVisibility(View.VISIBLE);
        binding.signInButton.setEnabled(true);
        binding.signInButton.setClickable(true);
        hideProgressDialog();
        Glide.with(binding.backgroundImage.getContext())
                .load(Values.backgroundUrls[Values.randomIndex])
                .apply(RequestOptions.centerCropTransform())
                .into(binding.backgroundImage);
    }

    /**
     * No dialog is shown while the login container is gone.
     */
    private void showProgressDialog() {
        if (binding.loginContainer.getVisibility() == View.GONE) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.login_loading_message));
            progressDialog.setIndeterminate(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    private void hideProgressDialog() {
        if ((progressDialog != null) && (progressDialog.isShowing())) {
            progressDialog.dismiss();
        }
    }

    /**
     * Returns true only when Play services is available. A resolvable problem shows Google's
     * non-cancelable error dialog with request code 7, and an unresolvable one finishes the
     * activity.
     */
    private boolean checkGooglePlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (result == ConnectionResult.SUCCESS) {
            return true;
        } else {
            if (googleAPI.isUserResolvableError(result)) {
                Dialog errorDialog = googleAPI.getErrorDialog(this, result, 7);
                errorDialog.setCancelable(false);
                errorDialog.setCanceledOnTouchOutside(false);
                errorDialog.show();
            } else {
                Logger.logError(logTag, "checkGooglePlayServices. This device is not supported.");
                finish();
            }
            return false;
        }
    }

    /**
     * The Drive restore runs only while the restored flag is unset, and both paths end in
     * loadCoverPhotoAndProceed.
     */
    private void handleSignedInUser() {
        if (PreferencesUtils.hasAppBeenRestored()) {
            loadCoverPhotoAndProceed();
        } else {
            GoogleHelper.INSTANCE.restoreDatabase(this, this::onBackupRetrieved);
        }
    }

    /**
     * When a cover URL is already stored, the photo is reloaded with a null callback, so the new
     * result is not saved, and the screen moves on at once. Otherwise it waits for the load, which
     * stores the URL, possibly null, before moving on.
     */
    private void loadCoverPhotoAndProceed() {
        if (!TextUtils.isEmpty(PreferencesUtils.getCoverPhoto())) {
            GoogleHelper.INSTANCE.loadCoverPhotoUrl(null);
            //The callback is null because loading the cover photo is not needed to continue the flow.

            proceedToNextScreen();
        } else {
            GoogleHelper.INSTANCE.loadCoverPhotoUrl(this::onCoverPhotoUrlLoaded);
        }
    }

    /**
     * Opens the intro while the tutorial flag is set and the tabs otherwise, then finishes so that
     * going back does not return here.
     */
    private void proceedToNextScreen() {
        hideProgressDialog();

        if (PreferencesUtils.isShowTutorial()) {
            IntentCreator.Base.openIntro(this);
        } else {
            IntentCreator.Base.openTabs(this);
        }
        finish();
    }

    /**
     * Called by the auto-managed client. Without a resolution, the sign-in UI comes back and
     * Google's error dialog is shown. With one, the resolution activity starts with request code
     * 6, so its result arrives in onActivityResult like a sign-in result.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Logger.logDebug(logTag, "GoogleApiClient connection failed: " + connectionResult.toString());
        if (!connectionResult.hasResolution()) {
            showSignInButton();
            GoogleApiAvailability.getInstance().getErrorDialog(this, connectionResult.getErrorCode(), 0).show();
            return;
        }

        // The failure has a resolution. Resolve it.
        // Called typically when the app is not yet authorized, and an
        // authorization dialog is displayed to the user.
        try {
            connectionResult.startResolutionForResult(this, 6);
        } catch (IntentSender.SendIntentException e) {
            Logger.logError(logTag, "Exception while starting resolution activity. Exception: " + e);
        }
    }

    /**
     * Only request code 6 with data is treated as a sign-in result. Any other code, such as 7 from
     * the Play services dialog, or missing data shows a generic error and restores the sign-in
     * button.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((data == null) || (requestCode != 6)) {
            AlertUtils.showMessage(this, R.string.error_code_error);
            showSignInButton();
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);

        GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
        if ((result != null) && (result.isSuccess())) {
            firebaseAuthWithGoogle(result.getSignInAccount());
        } else {
            AlertUtils.showMessage(this, R.string.error_code_error);
            showSignInButton();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_google_sign_in);

        LayoutUtils.applyTaskDescription(this);
        LayoutUtils.applyWindowInsets(binding.loginContainer, true, this::setContentPaddingInsets);

        initUi();

        ShortcutUtils.disableAppShortcuts(this);
    }

    /**
     * Handles code 5 from checkPlayServicesAndSignIn. An empty permissions array, as when the
     * request is interrupted, gives a generic error; otherwise the denial message names the first
     * permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 5: {
                // Requires one result per requested permission, and every one of them granted.
                if ((grantResults.length == Values.permissions.length) && PermissionUtils.hasPermissions(this, permissions)) {
                    //Permission has been granted, sign in can start
                    startGoogleSignIn();
                } else {
                    if (permissions.length == 0) {
                        AlertUtils.showMessage(this, R.string.error_code_error);
                    } else {
                        AlertUtils.showMessage(this, PermissionUtils.getPermissionDeniedMessage(this, permissions[0]));
                    }
                }
                break;
            }
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
            }
        }
    }

    /**
     * The listener is attached only while the activity is started, so auth changes are handled
     * only between onStart and onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        firebaseAuth.addAuthStateListener(authStateListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (authStateListener != null) {
            firebaseAuth.removeAuthStateListener(authStateListener);
        }
    }
}
