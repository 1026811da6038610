/*
 * Shows a support request form and sends it through ApiRequest. onCreate binds the views and
 * starts two GET requests. Their callbacks fill the camp map and the agreement text. Picking the
 * second category reveals a camp row. Gallery picks are copied into the app's files directory and
 * capped by count and size. Pressing submit runs validation, and on success submitRequest reads
 * the on-screen labels, edits and imagePaths, then waits for onSubmitResult. The camp picker only
 * works once parseCampList has stored at least one camp.
 */
package com.mitetix.nstation.ui.activity;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.regex.Pattern;

import dialog.SingleChoiceDialog;
import network.ApiRequest;
import nstation.Constants;
import nstation.MLog;
import res.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class RequestActivity extends AppCompatActivity {
    /**
     * Opened from the private "NStationSDK" file in onCreate and passed to every ApiRequest built
     * here.
     */
    public SharedPreferences preferences;
    /**
     * Maps each localized category label to the code the server receives; submitRequest looks up
     * the label currently shown. Being a HashMap, the dialog lists labels in hash order rather
     * than put order.
     */
    public final HashMap categoryCodes = new HashMap<>();
    /**
     * Maps camp name to id, filled by parseCampList; LinkedHashMap keeps the server's row order
     * for the dialog. A repeated name keeps its first position with the later id.
     */
    public final LinkedHashMap campIds = new LinkedHashMap<>();

    /**
     * Paths of the copies in the files directory, in pick order, at most five; added in
     * onActivityResult and removed in removeImage.
     */
    public final ArrayList imagePaths = new ArrayList<>();

    /**
     * Used only to pre-check a row when a picker opens; in the system dialog null gives indexOf
     * -1, so no row is checked.
     */
    public String selectedCategory = null;
    public String selectedCamp = null;

    public TextView campText;
    
    public EditText nameEdit;
    public EditText phoneEdit;
    public EditText emailEdit;
    public EditText contentEdit;
    public EditText memoEdit;

    public TextView categoryText;
    public LinearLayout campLayout;
    public ProgressDialog progressDialog;

    /* Lifecycle */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = getSharedPreferences("NStationSDK", Context.MODE_PRIVATE);
       
        // Dialog theme
        boolean preferSystemDialog = preferences.getBoolean("PREFER_SYSTEM_DIALOG", false);

        // Set content
        setContentView(R.layout.activity_request);
        // The second category is the one that opens the camp row in setCategory.
        categoryCodes.put(getString(R.string.category1), "join");
        categoryCodes.put(getString(R.string.category2), "reward");
        categoryCodes.put(getString(R.string.category3), "error");
        categoryCodes.put(getString(R.string.category4), "etc");

        // Click events
        findViewById(R.id.close_view).setOnClickListener(this::onCloseClicked);
        ((TextView)findViewById(R.id.title)).setText(getString(R.string.request_title));

        campLayout = findViewById(R.id.camp_layout);
        // Its visibility is the switch later read by validateAndSubmit and submitRequest to decide
        // whether a camp counts.
        campLayout.setVisibility(View.GONE);
        categoryText = findViewById(R.id.category);
        LinearLayout categoryLayout = findViewById(R.id.category_layout);

        nameEdit = findViewById(R.id.name);
        phoneEdit = findViewById(R.id.phone);
        emailEdit = findViewById(R.id.email);
        contentEdit = findViewById(R.id.content);
        memoEdit = findViewById(R.id.memo);

        CheckBox agreeBox = findViewById(R.id.agree_box);
        TextView cancelButton = findViewById(R.id.cancel);
        TextView submitButton = findViewById(R.id.submit);

        // The dialog flag is read once in onCreate and captured here, so both pickers use the
        // style chosen at creation.
        categoryLayout.setOnClickListener(v ->
                showCategoryDialog(preferSystemDialog, v));

        campText = findViewById(R.id.camp);
        campLayout.setOnClickListener(v ->
                showCampDialog(preferSystemDialog, v));

        findViewById(R.id.pick_images).setOnClickListener(this::pickImages);
        // Each toggle mirrors the checked state onto submit, so submitting needs the box ticked.
        agreeBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                submitButton.setEnabled(isChecked));

        cancelButton.setOnClickListener(this::onCancelClicked);
        submitButton.setOnClickListener(this::validateAndSubmit);

        // Load the camp list and the agreement text
        requestCampList();
        // Both requests start after every view is bound, so their callbacks can touch the views;
        // until the camp reply arrives the camp picker only shows a toast.
        requestAgreeContents();
    }

    /* Button events */
    private void onCloseClicked(View view) {
        // Close and cancel both end the activity without sending anything.
        finish();
    }

    private void onCancelClicked(View view) {
        finish();
    }

    /* Category picker */
    private void showCategoryDialog(boolean preferSystemDialog, View view) {
        // Rebuilt from the map keys on each open.
        String[] array = (String[]) categoryCodes.keySet().toArray(new String[0]);
        if (preferSystemDialog) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.category_hint))
                    .setSingleChoiceItems(array, Arrays.asList(array).indexOf(selectedCategory),
                            (dialog, which) -> onCategoryPicked(array, dialog, which));
            builder.show();
        } else {
            new SingleChoiceDialog(this, getString(R.string.category_hint), array, selectedCategory,
                    category -> setCategory(category)).show();
        }
    }

    /**
     * Used by the system dialog only: which indexes the same array the dialog was built from, so
     * the label matches the tapped row.
     */
    private void onCategoryPicked(String[] array, DialogInterface dialog, int which) {
        setCategory(array[which]);
        dialog.dismiss();
    }

    private void setCategory(String category) {
        selectedCategory = category;
        categoryText.setText(category);
        // Switching to any other category hides the row but keeps selectedCamp and campText;
        // submitRequest then sends 0 for the camp.
        campLayout.setVisibility(category.equals(getString(R.string.category2)) ? View.VISIBLE : View.GONE);
    }

    /* Camp picker */
    private void showCampDialog(boolean preferSystemDialog, View view) {
        // Empty before parseCampList stores anything, and also after a failed or empty reply.
        if (campIds.size() < 1) {
            Toast.makeText(this, R.string.error_request_get_camp_list, Toast.LENGTH_LONG).show();
            return;
        }

        String[] array = (String[]) campIds.keySet().toArray(new String[0]);
        if (preferSystemDialog) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.camp_hint))
                    .setSingleChoiceItems(array, Arrays.asList(array).indexOf(selectedCamp),
                            (dialog, which) -> onCampPicked(array, dialog, which));
            builder.show();
        } else {
            new SingleChoiceDialog(this, getString(R.string.camp_hint), (String[]) campIds.keySet().toArray(new String[0]),
                    selectedCamp, camp -> setCamp(camp)).show();
        }
    }

    private void onCampPicked(String[] array, DialogInterface dialog, int which) {
        setCamp(array[which]);
        dialog.dismiss();
    }

    /**
     * campText holds the label that submitRequest looks up in campIds.
     */
    private void setCamp(String camp) {
        selectedCamp = camp;
        campText.setText(camp);
    }

    /* Image picker */
    private void pickImages(View view) {
        // Checked here so a full list never opens the gallery; checked again on the result, since
        // one pick can return several images.
        if (imagePaths.size() >= 5) {
            Toast.makeText(this, R.string.error_file_count, Toast.LENGTH_LONG).show();
            return;
        }

        // The request code 10000 is what onActivityResult matches to handle this pick.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png"});
        startActivityForResult(intent, 10000);
    }

    /**
     * ArrayList.remove(Object) drops only the first equal path, so when two picks share a file
     * name one entry remains.
     */
    private void removeImage(LinearLayout imagesLayout, ConstraintLayout imageLayout, String path, View view) {
        imagesLayout.removeView(imageLayout);
        imagePaths.remove(path);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks leave the form unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        ClipData clipData;
        if (requestCode == 10000) {
            clipData = data.getClipData();
            // A single pick may arrive through getData with no ClipData and counts as one.
            // Example: with 3 images stored, picking 4 gives 7 > 5, so the whole batch is refused,
            // not just the extra two.
            int pickCount = clipData == null ? 1 : clipData.getItemCount();

            LayoutInflater inflater = LayoutInflater.from(this);
            LinearLayout imagesLayout = findViewById(R.id.images_layout);

            if (imagePaths.size() + pickCount > 5) {
                Toast.makeText(this, R.string.error_file_count, Toast.LENGTH_LONG).show();
                return;
            }

            for (int j = 0; j < pickCount; j++) {
                Uri imageUri = clipData == null ? data.getData() : clipData.getItemAt(j).getUri();
                Cursor cursor = getContentResolver().query(imageUri, null, null, null, null);
                cursor.moveToNext();
                // The DATA column gives a file system path; only its last segment is used below,
                // as the name of the copy.
                String absolutePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                cursor.close();

                File file = null;

                // Copy the picked image into the app's files directory
                try {
                    // substring keeps the leading slash, e.g. "/DCIM/IMG_1.jpg" gives
                    // "/IMG_1.jpg", which this constructor resolves inside getFilesDir(); pictures
                    // with the same name share one copy.
                    file = new File(getApplicationContext().getFilesDir(), absolutePath.substring(absolutePath.lastIndexOf("/")));
                    InputStream inputStream = getContentResolver().openInputStream(imageUri);
                    if (inputStream != null) {
                        try {
                            OutputStream outputStream = new FileOutputStream(file);
                            try {
                                // Copies in 1024-byte chunks until read returns -1; the nested
                                // finally blocks close the output, then the input, even when a
                                // write throws.
                                byte[] buffer = new byte[1024];

                                int length;
                                while((length = inputStream.read(buffer)) > 0) {
                                    outputStream.write(buffer, 0, length);
                                }
                            } finally {
                                outputStream.close();
                            }
                        } finally {
                            inputStream.close();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed open or copy leaves no whole copy, so the image is skipped.
                    file = null;
                }

                if (file == null) {
                    continue;
                }
                String path = file.getPath();
                // The limit applies to the copy that will be uploaded: 1048576 bytes is 1024 ×
                // 1024, so a 1,500,000-byte photo gets a toast and the loop moves on to the next
                // pick.
                long pictureByteCount = new File(path).length();
                if (pictureByteCount > 1048576L) {
                    Toast.makeText(this, R.string.error_file_size, Toast.LENGTH_LONG).show();
                    continue;
                }

                ConstraintLayout imageLayout = (ConstraintLayout) inflater
                        .inflate(R.layout.item_image, null, false);
                // The view and the path are added together so removeImage can drop both.
                imagesLayout.addView(imageLayout);
                imagePaths.add(path);

                ImageView imageView = imageLayout.findViewById(R.id.image);
                try {
                    // The preview is decoded from the picked URI; a failed decode leaves the item
                    // without a picture while its path stays in the list.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                    imageView.setImageBitmap(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                ImageView removeImage = imageLayout.findViewById(R.id.remove);
                // path and imageLayout are captured per iteration, so each remove button drops its
                // own entry.
                removeImage.setOnClickListener(v -> removeImage(imagesLayout, imageLayout, path, v));
            }
        }
    }

    /* Requests */
    public final void requestCampList() {
        // GET with the user id and two keys taken from ApiRequest; the reply goes to
        // parseCampList.
        ApiRequest request = new ApiRequest(this.preferences);
        request.url = request.baseUrl + Constants.campListPath;
        request.method = "GET";
        request.callback = this::parseCampList;
        request.params.put("userid", request.userId);
        request.params.put("mkey", request.mkey);
        request.params.put("mckey", request.mckey);
        request.execute();
    }

    public final void requestAgreeContents() {
        // Same parameters as the camp request; the reply fills the agreement view through
        // loadAgreeContents.
        ApiRequest request = new ApiRequest(this.preferences);
        request.url = request.baseUrl + Constants.agreeContentsPath;
        request.method = "GET";
        request.callback = this::loadAgreeContents;
        request.params.put("userid", request.userId);
        request.params.put("mkey", request.mkey);
        request.params.put("mckey", request.mckey);
        request.execute();
    }

    public final void submitRequest() {
        // Shown before sending and dismissed only in onSubmitResult, on success and failure alike.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.request_progress_message));
        progressDialog.show();

        // Uses the label on screen, not selectedCategory; validation has already ruled out the
        // hint, so the label is one of the four keys.
        String category = (String) categoryCodes.get(categoryText.getText().toString());
        // Unknown camp text yields 0, for example the placeholder when no camp applies, and so does
        // a camp row hidden by another category. A camp sent without "campid" was stored as -1 and
        // passes through as is.
        int campId = campLayout.getVisibility() == View.VISIBLE && campIds.get(campText.getText().toString()) != null ?
                (int) campIds.get(campText.getText().toString()) : 0;

        // The argument order is name, email, then phone, which differs from the field order above.
        new ApiRequest(this.preferences)
                .submit(
                        nameEdit.getText().toString(),
                        emailEdit.getText().toString(),
                        phoneEdit.getText().toString(),
                        category,
                        campId,
                        contentEdit.getText().toString(),
                        memoEdit.getText().toString(),
                        imagePaths,
                        this::onSubmitResult);
    }

    /* Callbacks */
    private void parseCampList(boolean success, Object obj) {
        // On failure campIds stays as it was, so an empty list keeps the camp picker on its toast.
        if (!success) {
            MLog.error("RequestActivity", "getCampList error");
            return;
        }

        try {
            MLog.debug("RequestActivity", "obj length:" + obj.toString().length());
            JSONObject jsonObject = new JSONObject(obj.toString());

            JSONArray array = jsonObject.optJSONArray("camp");
            if (array != null && array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject camp = array.getJSONObject(i);
                    // fromHtml turns tags and entities into plain text; that text is both the
                    // dialog label and the lookup key used in submitRequest.
                    String name = Html.fromHtml(camp.optString("name", "")).toString();
                    int id = camp.optInt("campid", -1);

                    campIds.put(name, id);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onSubmitResult(boolean success, Object obj) {
        // Dismissed first so neither outcome leaves the spinner showing.
        progressDialog.dismiss();

        if (!success) {
            MLog.error("RequestActivity", "getCS error");
            // Only failures whose text contains "Timeout" reach the user; others are just logged
            // and the form stays open for another try.
            if (obj.toString().contains("Timeout")) {
                Toast.makeText(this, R.string.error_connection_timeout, Toast.LENGTH_LONG).show();
            }
            return;
        }

        try {
            MLog.debug("RequestActivity", "obj length:" + obj.toString().length());
            // Not cancelable, so the dialog closes only through the confirm button, which ends the
            // activity.
            new AlertDialog.Builder(this).
                    setTitle(R.string.dialog_error_title)
                    .setMessage(R.string.request_complete_message)
                    .setPositiveButton(R.string.dialog_confirm_button, this::finishAfterDialog)
                    .setCancelable(false)
                    .show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void finishAfterDialog(DialogInterface dialogInterface, int which) {
        finish();
    }

    private void loadAgreeContents(boolean success, Object obj) {
        if (!success) {
            MLog.error("RequestActivity", "getAgreeContents error");
            return;
        }

        try {
            MLog.debug("RequestActivity", "obj length:" + obj.toString().length());
            JSONObject jsonObject = new JSONObject(obj.toString());

            // A missing key leaves the view without agreement text rather than failing.
            String agreeContents = jsonObject.optString("cs_agree_contents");
            TextView consentView = findViewById(R.id.agree_all);
            consentView.setText(Html.fromHtml(agreeContents));

        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /* Validation */
    private void validateAndSubmit(View view) {
        // Holds the message resource for the toast; the path that submits returns before the toast
        // and never uses it.
        int toastString = 0;
        // true when a required field is missing or not selected
        boolean conditions = false;

        // Memo is the only optional text field. Category and camp count as missing while their
        // labels still equal the hint or placeholder, and the camp counts only while its row is
        // visible.
        if (nameEdit.getText().toString().isEmpty() ||
                phoneEdit.getText().toString().isEmpty() ||
                emailEdit.getText().toString().isEmpty() ||
                contentEdit.getText().toString().isEmpty() ||
                categoryText.getText().equals(getString(R.string.category_hint)) ||
                (campLayout.getVisibility() == View.VISIBLE &&
                        campText.getText().equals(getString(R.string.camp_placeholder))))
        {
            conditions = true;
            toastString = R.string.error_conditions;
        }

        if (!conditions) {
            // Accepts 10 or 11 digits: 01, then 0, 1 or 6 to 9, then three or four digits, then
            // four more. E.g. 01012345678 passes, while 010-1234-5678 fails because dashes are not
            // allowed.
            if (!Pattern.matches("^01(?:0|1|[6-9])(?:\\d{3}|\\d{4})\\d{4}$", phoneEdit.getText().toString())) {
                toastString = R.string.error_phone_format;

            } else if (!Patterns.EMAIL_ADDRESS.matcher(emailEdit.getText().toString().trim()).matches()) {
                // Reached only when the phone matches, so one press shows at most one format
                // message.
                toastString = R.string.error_email_format;

            } else {
                // Both formats passed; submitRequest takes over and the toast below is skipped.
                submitRequest();
                return;
            }
        }

        // Missing fields get a long toast, format errors a short one
        Toast.makeText(this, toastString, conditions ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
