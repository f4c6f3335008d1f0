/*
 * Shows and edits the signed-in user's profile. It fills the form from the user cached in
 * AppPreferences, then asks the injected presenter for fresh details, and the presenter's
 * callbacks redraw the form or close the screen. The profile photo is kept in Firebase Storage
 * under a child named by the user's uid. Picking a new photo from the gallery rotates it, shows
 * it, uploads it and then reads its download URL back into the cached user. Changing the email or
 * the password first re-authenticates with Firebase Auth, using the cached email and an old
 * password typed into a dialog. The shared progress bar is shown before a remote step and hidden
 * again by the callbacks that end that flow.
 */
package com.melsaria.chrisheria.view.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.UploadTask;
import com.melsaria.chrisheria.R;
import com.melsaria.chrisheria.model.User;
import com.melsaria.chrisheria.mvp.presenter.BasePresenter;
import com.melsaria.chrisheria.mvp.presenter.ProfilePresenter;
import com.melsaria.chrisheria.mvp.view.ProfileView;
import com.melsaria.chrisheria.util.AnalyticsUtils;
import com.melsaria.chrisheria.util.AppPreferences;
import com.melsaria.chrisheria.util.GlideApp;
import com.melsaria.chrisheria.util.HeriaApp;
import com.melsaria.chrisheria.util.UIUtils;
import com.melsaria.chrisheria.util.UserUtil;
import com.melsaria.chrisheria.view.widget.ChangeEmailAddressDialog;
import com.melsaria.chrisheria.view.widget.ChangePasswordDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.inject.Inject;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * User profile activity.
 */
public class ProfileActivity extends BasePresenterActivity implements ProfileView {

    // Permissions
    private static final int READ_STORAGE_CODE = 1001;
    @BindView(R.id.ap_user_profile_pic)
    CircleImageView mUserProfilePic;
    @BindView(R.id.ap_iv_header_image)
    ImageView mHeaderImage;
    @BindView(R.id.ap_progress_bar)
    ProgressBar mLoadingPB;
    @BindView(R.id.ap_tv_user_name)
    TextView mUserNameTitle;
    @BindView(R.id.ap_et_user_name)
    EditText mUserName;
    @BindView(R.id.ap_et_location)
    EditText mLocation;
    @BindView(R.id.ap_et_email_address)
    EditText mEmailAddress;
    @BindView(R.id.ap_tv_app_version)
    TextView mAppVersion;
    @BindView(R.id.ap_go_pro_layout)
    RelativeLayout goProLayout;
    @BindView(R.id.ap_iv_user_pro_label)
    ImageView proLabel;
    @BindView(R.id.ap_iv_bg_image)
    ImageView goProBackgroundImage;
    /**
     * Blurs and then centre-crops the header image. It must be built before the first call to
     * initUI, because showUserImage applies it to mHeaderImage.
     */
    MultiTransformation multiTransformation;

    /**
     * This field is not private so that ProfileActivity_MembersInjector can assign it directly.
     */
    @Inject
    ProfilePresenter mPresenter;
    /**
     * Root handle for Firebase Storage. Each user's photo is the object child(uid) under its root
     * reference.
     */
    private FirebaseStorage mStorage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        // Runs after setContentView, because the @BindView fields can only be looked up once the
        // layout is inflated.
        ButterKnife.bind(this);

        mStorage = FirebaseStorage.getInstance();

        multiTransformation = new MultiTransformation<>(new BlurTransformation(20, 3),
                new CenterCrop());

        // Draws the form from the cached user straight away. When getUserDetails answers,
        // onUserInfoRetrievedSuccessfully runs initUI a second time with the fresher data.
        initUI();

        mPresenter.getUserDetails();
    }

    /**
     * Gets app preferences
     *
     * @return {@link AppPreferences}
     */
    @Override
    public AppPreferences getPreferences() {
        // A new wrapper is built on every call, so each getPreferences().getUser() goes back to
        // the store, and a value saved with setUser is seen by later calls.
        return new AppPreferences(getApplicationContext());
    }

    /**
     * Initializes the UI.
     */
    private void initUI() {
        // Shows the cached photo URL at once. updateUserImage then asks Storage for the current
        // download URL and replaces it when the URL arrives.
        showUserImage(getPreferences().getUser().getPhoto());
        updateUserImage();

        // App version
        mAppVersion.setText(getAppVersion());

        // User email address
        mEmailAddress.setText(getPreferences().getUser().getEmail());

        // Disable the Go Pro layout for pro users
        if (UserUtil.isUserPro()) {
            proLabel.setVisibility(View.VISIBLE);
            goProLayout.setVisibility(View.GONE);
        } else {
            goProLayout.setVisibility(View.VISIBLE);
            proLabel.setVisibility(View.GONE);
        }

        // User name
        if (getPreferences().getUser().getName() != null
                && !getPreferences().getUser().getName().equals("null")) {
            // The literal text "null" counts as no name. For example, a stored name "null" leaves
            // both the title and the field empty instead of showing the word.
            mUserNameTitle.setText(getString(R.string.title_with_space,
                    getPreferences().getUser().getName()));
            mUserName.setText(getPreferences().getUser().getName());
        } else {
            // The fields are cleared explicitly because initUI runs more than once, so text from
            // an earlier pass would otherwise stay on screen.
            mUserNameTitle.setText("");
            mUserName.setText("");
        }

        // User location
        if (getPreferences().getUser().getLocation() != null
                && !getPreferences().getUser().getLocation().equals("null")) {
            mLocation.setText(getPreferences().getUser().getLocation());
        } else {
            mLocation.setText("");
        }

        // Go pro background image
        RequestOptions requestOptions = new RequestOptions();
        // Centre-crops first and then rounds the corners with a radius of 6 dp, converted to
        // pixels for the current screen density.
        requestOptions = requestOptions.transforms(
                new CenterCrop(),
                new RoundedCorners((int) UIUtils.dp2px(getResources(), 6.0F)));

        // A local drawable is loaded through Glide so that the crop and the rounded corners above
        // are applied to the upgrade banner.
        GlideApp.with(this)
                .load(getDrawable(R.drawable.ic_weights_bg))
                .placeholder(getDrawable(R.drawable.ic_weights_bg))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.rectangule_dark_round_corners)
                .apply(requestOptions)
                .into(goProBackgroundImage);
    }

    /**
     * Gets the application version.
     *
     * @return The application version.
     */
    private String getAppVersion() {
        // If the package lookup throws, info stays null and an empty string is formatted into
        // app_version.
        PackageInfo info = null;
        try {
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return getString(R.string.app_version, (info != null ? info.versionName : ""));
    }

    /**
     * Shows the user image
     *
     * @param userImage The URL of the user image.
     */
    private void showUserImage(String userImage) {
        // The current drawable is used as the placeholder, so the old photo stays visible while
        // the new one loads. If the load fails, the anonymous-profile icon is shown. The request
        // is tied to the application context, not to this activity.
        GlideApp.with(getApplicationContext())
                .load(userImage)
                .placeholder(mUserProfilePic.getDrawable())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_profile_anonymous)
                .into(mUserProfilePic);

        // The same image goes into the header, blurred and centre-cropped by multiTransformation,
        // with a dark fill if the load fails.
        GlideApp.with(getApplicationContext())
                .load(userImage)
                .placeholder(mHeaderImage.getDrawable())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.bitmapTransform(multiTransformation))
                .error(R.drawable.fill_black_button)
                .into(mHeaderImage);
    }

    /**
     * Shows the user image
     *
     * @param userImage The {@link Bitmap} of the user image.
     */
    private void showUserImageBMP(Bitmap userImage) {
        // Same two loads as showUserImage, but from a Bitmap in memory and tied to this activity.
        // The new photo appears before its upload finishes.
        GlideApp.with(this)
                .load(userImage)
                .placeholder(mUserProfilePic.getDrawable())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_profile_anonymous)
                .into(mUserProfilePic);

        GlideApp.with(this)
                .load(userImage)
                .placeholder(mHeaderImage.getDrawable())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.bitmapTransform(multiTransformation))
                .error(R.drawable.fill_black_button)
                .into(mHeaderImage);
    }

    /**
     * Updates user image
     */
    private void updateUserImage() {
        // Get user profile picture from Firebase Storage
        if (getPreferences().getUser() != null) {
            // Asks Storage for the download URL of the object named by the uid. When this fails,
            // for example for a user who has never uploaded a photo, only the progress bar is
            // hidden and the cached photo stays as it is.
            mStorage.getReference().child(getPreferences().getUser().getUid()).getDownloadUrl()
                    .addOnSuccessListener(new OnSuccessListener<Uri>() {
                        @Override
                        public void onSuccess(Uri uri) {
                            // The user is read again inside the callback because it runs later,
                            // after preferences may have changed.
                            User u = getPreferences().getUser();
                            if (u != null) {
                                u.setPhoto(uri.toString());
                                getPreferences().setUser(u);
                            }

                            // Reads the photo back from preferences, so the URL just saved is the
                            // one that is shown.
                            showUserImage(getPreferences().getUser().getPhoto());
                            mLoadingPB.setVisibility(View.GONE);
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    // Handle any errors
                    mLoadingPB.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Log out.
     */
    @OnClick(R.id.ap_layout_logout_me)
    public void logOut() {
        // Show progress bar
        mLoadingPB.setVisibility(View.VISIBLE);

        // Sign out from Firebase Auth
        FirebaseAuth.getInstance().signOut();

        // Sign out from the app (Removing user preferences)
        getPreferences().removePreferences();

        // Go back to the welcome screen in a fresh task
        Intent intent = new Intent(this, WelcomeActivity.class);
        // Clearing the task means that Back from the welcome screen cannot return to this
        // signed-out profile.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

        // Call finish to close this activity
        finish();
    }

    /**
     * Quits the activity.
     */
    @OnClick(R.id.ap_iv_close_btn)
    public void quitActivity() {
        // The close button behaves exactly like the system Back button.
        onBackPressed();
    }

    /**
     * Saves user changes.
     */
    @OnClick(R.id.ap_iv_save_changes)
    public void saveUserChanges() {
        // Only the email is trimmed; the username and the location are sent exactly as typed.
        String username = mUserName.getText().toString();
        String location = mLocation.getText().toString();
        String email = mEmailAddress.getText().toString().trim();

        // Validate user email address
        if (validateEmail(email)) {
            // Check if the user has entered a new email address
            if (!getPreferences().getUser().getEmail().equals(email)) {
                // An email that differs from the cached one needs the current password, which a
                // dialog collects. Otherwise the presenter is called directly with emailChanged
                // set to false.
                confirmUpdateEmailAddress(username, location, email);
            } else {
                // Show progress bar
                mLoadingPB.setVisibility(View.VISIBLE);
                // The progress bar is hidden again in onUserUpdatedSuccessfully or in
                // onFailedUpdatingUser.
                mPresenter.updateUserInfo(username, location, email, false);
            }
        }
    }

    /**
     * Changes user profile photo.
     */
    @OnClick(R.id.ap_iv_edit_image)
    public void changePhoto() {
        if (isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            choosePhoto();
        } else {
            // The user's answer comes back in onRequestPermissionsResult with READ_STORAGE_CODE,
            // and that method opens the picker only if permission is granted.
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, READ_STORAGE_CODE);
        }
    }

    /**
     * Changes user login password.
     */
    @OnClick(R.id.ap_change_password_btn)
    public void changePassword() {
        // Runs after the dialog returns the old and the new password. The flow is re-authenticate,
        // then updatePassword, then a toast and finish.
        ChangePasswordDialog.ChangePasswordInterface changePasswordListener = new ChangePasswordDialog.
                ChangePasswordInterface() {
            @Override
            public void onPasswordChanged(final String oldPassword, final String newPassword) {
                mLoadingPB.setVisibility(View.VISIBLE);

                // The credential below pairs the email cached in preferences with the old
                // password. Re-authentication therefore checks the old password against that
                // address.
                final FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

                // Get auth credentials from the user for re-authentication.
                AuthCredential credential = EmailAuthProvider
                        .getCredential(getPreferences().getUser().getEmail(), oldPassword);

                if (user != null) {
                    // Prompt the user to re-provide their sign-in credentials
                    user.reauthenticate(credential)
                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) {
                                    // Get current user
                                    FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                                    // The user is fetched again after re-authentication, inside
                                    // the success callback.
                                    if (user != null) {
                                        // Change user password
                                        user.updatePassword(newPassword)
                                                .addOnCompleteListener(new OnCompleteListener<Void>() {
                                                    @Override
                                                    public void onComplete(@NonNull Task<Void> task) {
                                                        // On success the screen closes, and the next sign-in
                                                        // uses the new password.
                                                        if (task.isSuccessful()) {
                                                            Toast.makeText(ProfileActivity.this,
                                                                    getString(R.string.password_updated),
                                                                    Toast.LENGTH_SHORT).show();

                                                            // Hide progress bar
                                                            mLoadingPB.setVisibility(View.GONE);

                                                            // Finish activity
                                                            finish();
                                                        } else if (task.isCanceled()) {
                                                            // A cancelled task is handled here. A failed task is
                                                            // not handled in onComplete; the failure listener
                                                            // below reports it.
                                                            Toast.makeText(ProfileActivity.this,
                                                                    getString(R.string.err_update_password),
                                                                    Toast.LENGTH_LONG).show();

                                                            // Hide progress bar
                                                            mLoadingPB.setVisibility(View.GONE);
                                                        }
                                                    }
                                                }).addOnFailureListener(new OnFailureListener() {
                                            @Override
                                            public void onFailure(@NonNull Exception e) {
                                                // Show a toast and hide progress bar
                                                Toast.makeText(ProfileActivity.this,
                                                        getString(R.string.err_update_password),
                                                        Toast.LENGTH_LONG).show();
                                                // The same error message is used whether
                                                // updatePassword fails or is cancelled.
                                                mLoadingPB.setVisibility(View.GONE);
                                            }
                                        });
                                    }
                                }
                            }).addOnFailureListener(new OnFailureListener() {
                        // Any failure to re-authenticate is reported as a wrong current password,
                        // whatever the actual cause.
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            // Show a toast and hide progress bar
                            Toast.makeText(ProfileActivity.this,
                                    getString(R.string.err_invalit_current_password),
                                    Toast.LENGTH_LONG).show();
                            mLoadingPB.setVisibility(View.GONE);
                        }
                    });
                }
            }
        };

        // The dialog collects the passwords and calls changePasswordListener with them; nothing
        // more happens here after it is shown.
        ChangePasswordDialog changePasswordDialog = new ChangePasswordDialog(this, changePasswordListener);
        changePasswordDialog.show();
    }

    /**
     * Show privacy policy document in custom tabs.
     */
    @OnClick(R.id.ap_layout_privacy_policy)
    public void onPrivacyPolicyClicked() {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // Opens the policy page in a Custom Tab, with the toolbar tinted in the app's red.
        builder.setToolbarColor(ContextCompat.getColor(this, R.color.tomatoRed));
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.launchUrl(this, Uri.parse("https://fitnessapp.example/privacy-policy"));
    }

    /**
     * Chooses user profile photo from the device storage.
     */
    public void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 1 is the value that onActivityResult checks for.
        startActivityForResult(intent, 1);
    }

    /**
     * Checks if a permission is granted or not.
     *
     * @param permission the permission to check for.
     * @return granted or not.
     */
    private boolean isPermissionGranted(String permission) {
        int permissionCheck = ContextCompat.checkSelfPermission(this, permission);
        return permissionCheck == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requests a permission.
     *
     * @param permission The permission to request.
     * @param code       The request code.
     */
    private void requestPermission(String permission, int code) {
        ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
        // Only one permission is requested, so the answer is in grantResults[0].
        ActivityCompat.requestPermissions(this, new String[]{permission}, code);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == READ_STORAGE_CODE) {
            // An empty result, which can happen when the request is interrupted, or a denial, does
            // nothing. The user has to tap the edit button again.
            if (grantResults.length > 0 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // Pick a photo from the gallery
                choosePhoto();

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the gallery pick with request code 1 is handled. A cancelled pick returns without
        // data and is ignored.
        if (data != null && requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Uri returnUri = data.getData();

                    super.onActivityResult(requestCode, resultCode, data);

                    // Convert Uri to Bitmap
                    try {
                        // Decodes the full-size image behind the content URI. An IOException here
                        // skips the whole upload and shows the catch-block toast.
                        Bitmap userPhoto = MediaStore.Images.Media.getBitmap(getContentResolver(), returnUri);
                        Bitmap bmp = Bitmap.createBitmap(userPhoto);
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);

                        // Start uploading
                        mLoadingPB.setVisibility(View.VISIBLE);

                        // Check orientation
                        int orientation = getOrientation(this, returnUri);

                        // Rotate image
                        Bitmap rotatedBitmap = rotateBitmap(bmp, Math.max(orientation, 0));

                        // Update user image
                        showUserImageBMP(rotatedBitmap);

                        // Upload it
                        ByteArrayOutputStream rotatedBMPStream = new ByteArrayOutputStream();
                        // The photo is turned upright from the MediaStore orientation. For
                        // example, 90 gives a 90° turn, while -1 (unknown) is clamped to 0 and
                        // leaves the image as picked. The result is re-encoded as a quality-100
                        // JPEG for upload.
                        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, rotatedBMPStream);
                        byte[] photoBytes = rotatedBMPStream.toByteArray();

                        // Create file metadata including the content type
                        StorageMetadata metadata = new StorageMetadata.Builder()
                                .setContentType("image/jpeg")
                                .build();

                        // The upload goes to the same uid path that updateUserImage reads, so it
                        // replaces any earlier photo. The content type is set to image/jpeg.
                        mStorage.getReference().child(getPreferences().getUser().getUid())
                                .putBytes(photoBytes, metadata)
                                .addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(@NonNull Exception exception) {
                                        mLoadingPB.setVisibility(View.GONE);
                                        Toast.makeText(HeriaApp.getAppContext(), "Can't upload profile image", Toast.LENGTH_SHORT).show();
                                    }
                                })
                                .addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                                    @Override
                                    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                                        mLoadingPB.setVisibility(View.GONE);
                                        Toast.makeText(HeriaApp.getAppContext(), "Image uploaded successfully", Toast.LENGTH_SHORT).show();
                                        // After a successful upload, the download URL is fetched
                                        // again so that the cached user and both image views point
                                        // at the new object.
                                        updateUserImage();
                                    }
                                });
                    } catch (IOException e) {
                        // This is reached when the image cannot be read from the URI; nothing is
                        // uploaded and the progress bar is not shown.
                        e.printStackTrace();
                        Toast.makeText(this, "Can't upload profile image", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * Confirms updating email address.
     *
     * @param username The new username.
     * @param location The new location.
     * @param email    The new email address.
     */
    private void confirmUpdateEmailAddress(final String username, final String location,
                                           final String email) {
        // The dialog only collects the current password. The username, location and new email are
        // captured from saveUserChanges.
        ChangeEmailAddressDialog.ChangeEmailAddressDialogInterface changeEmailListener = new ChangeEmailAddressDialog.
                ChangeEmailAddressDialogInterface() {
            @Override
            public void onChangeEmail(String oldPassword) {
                updateEmailAddress(username, location, email, oldPassword);
            }
        };

        ChangeEmailAddressDialog changeEmailDialog = new ChangeEmailAddressDialog(this, changeEmailListener);
        changeEmailDialog.show();
    }

    /**
     * Updates user email address.
     *
     * @param username The new username.
     * @param location The new location.
     * @param email    The new email address.
     * @param oldPass  The old password.
     */
    private void updateEmailAddress(final String username, final String location, final String email,
                                    String oldPass) {
        // The flow is re-authenticate, then updateEmail, then the presenter with emailChanged set
        // to true. Each failure shows err_update_email.
        mLoadingPB.setVisibility(View.VISIBLE);

        final FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

        // Get auth credentials from the user for re-authentication.
        AuthCredential credential = EmailAuthProvider
                .getCredential(getPreferences().getUser().getEmail(), oldPass);

        if (user != null) {
            // Prompt the user to re-provide their sign-in credentials
            user.reauthenticate(credential)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            // A failed re-authentication is reported by the failure listener
                            // below; the email stays as it was.
                            if (!task.isSuccessful()) {
                                return;
                            }
                            user.updateEmail(email)
                                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(@NonNull Task<Void> task) {
                                            if (task.isSuccessful()) {
                                                // The progress bar stays visible until the presenter
                                                // reports back through onUserUpdatedSuccessfully or
                                                // onFailedUpdatingUser.
                                                mPresenter.updateUserInfo(username, location, email, true);
                                            } else {
                                                Toast.makeText(ProfileActivity.this,
                                                        getString(R.string.err_update_email),
                                                        Toast.LENGTH_LONG).show();

                                                // Hide progress bar
                                                mLoadingPB.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                // A failed re-authentication ends here, and the Firebase email is left unchanged.
                @Override
                public void onFailure(@NonNull Exception e) {
                    // Show a toast and hide progress bar
                    Toast.makeText(ProfileActivity.this,
                            getString(R.string.err_update_email),
                            Toast.LENGTH_LONG).show();
                    mLoadingPB.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Validates user email address.
     *
     * @param email The user email address to validate.
     * @return True if it is valid, and false if not.
     */
    private boolean validateEmail(String email) {
        if (!email.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return true;
        } else {
            Toast.makeText(this, R.string.err_invalid_email_address, Toast.LENGTH_SHORT).show();

            // Hide progress bar
            mLoadingPB.setVisibility(View.GONE);

            return false;
        }
    }

    /**
     * Checks the orientation of the image to determine if it's rotated or not.
     *
     * @param context  The context used to query the content resolver.
     * @param photoUri The URI of the image.
     * @return The orientation in degrees, or -1 if it can't be determined.
     */
    private static int getOrientation(Context context, Uri photoUri) {
        // Reads the MediaStore ORIENTATION column for the picked image. Any row count other than
        // exactly one returns -1.
        Cursor cursor = context.getContentResolver().query(photoUri,
                new String[]{MediaStore.Images.ImageColumns.ORIENTATION}, null, null, null);

        if (cursor.getCount() != 1) {
            cursor.close();
            return -1;
        }

        cursor.moveToFirst();
        // The value is the rotation in degrees recorded in MediaStore, for example 0, 90, 180 or
        // 270.
        int orientation = cursor.getInt(0);
        cursor.close();
        return orientation;
    }

    /**
     * Rotates image by angle.
     *
     * @param source The bitmap to rotate.
     * @param angle  The rotation angle in degrees.
     * @return The rotated bitmap.
     */
    private Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Copies the bitmap through the rotation matrix with filtering on. A 90° turn swaps the
        // sides, so 4000×3000 becomes 3000×4000.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    @Override
    protected BasePresenter getPresenter() {
        // Hands the injected presenter to the base activity.
        return mPresenter;
    }

    @Override
    protected void injectAppComponent() {
        // Injects this activity's fields from the application's component, including mPresenter.
        HeriaApp.getAppComponent().inject(this);
    }

    @Override
    public void onUserInfoRetrievedSuccessfully(User user) {
        // The user image is not retrieved with userInfo, so we need to keep the current image
        user.setPhoto(getPreferences().getUser().getPhoto());
        // The merged user is saved first, so that initUI and the updateUserImage call inside it
        // read the refreshed record.
        getPreferences().setUser(user);
        initUI();
    }

    @Override
    public void onFailedRetrievingUserInfo(Throwable error) {
        Toast.makeText(this, getString(R.string.failed_retrieving_user_info),
                Toast.LENGTH_SHORT).show();
        // The form keeps showing the cached data that was drawn in onCreate.
        mLoadingPB.setVisibility(View.GONE);
    }

    @Override
    public void onUserUpdatedSuccessfully(boolean emailChanged) {
        // emailChanged is true only on the updateEmailAddress path; the unchanged-email save
        // passes false.
        if (emailChanged) {
            Toast.makeText(this, getString(R.string.email_updated),
                    Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, getString(R.string.account_info_updated),
                    Toast.LENGTH_LONG).show();
        }

        // Hide progress bar
        mLoadingPB.setVisibility(View.GONE);

        // Finish activity
        finish();
    }

    @Override
    public void onFailedUpdatingUser(Throwable t) {
        // The err_update_email message is shown for any failed update, even when the email was not
        // changed.
        Toast.makeText(this, getString(R.string.err_update_email),
                Toast.LENGTH_LONG).show();
        mLoadingPB.setVisibility(View.GONE);
    }

    @OnClick(R.id.ap_go_pro_layout)
    public void onUpgradeToProClicked(){
        // Logs the click with its source label and then starts the upgrade flow.
        AnalyticsUtils.trackClickOnUpgradeToPro("User profile");
        UserUtil.startUpgradeToProFlow(this);
    }
}
