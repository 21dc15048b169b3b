/*
 * Shows a cash-out screen where the user picks a bank or Paypal, enters an account number or
 * email, and saves it into their Firestore Users document. onCreate binds the layout, which asks
 * the wallet repository for banks. Only when that list arrives does showBanks fill the spinner and
 * then start fetchBankAccount and fetchWonPrize, both of which need bankNames to be built first.
 * The shared fields selectedBank, selectedBankPosition and banks tie the spinner, the stored
 * account and onTapSave together. The won amount is read once from the leaderboard winners node in
 * the Realtime Database.
 */
package com.galnolio.playtq.profile.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.galnolio.playtq.MyApplication;
import com.galnolio.playtq.R;
import com.galnolio.playtq.data.service.FirebaseService;
import com.galnolio.playtq.databinding.ActivityCashOutBinding;
import com.galnolio.playtq.utils.Common;
import com.galnolio.playtq.utils.FullScreenHelper;
import com.galnolio.playtq.utils.GPSTracker;
import com.galnolio.playtq.utils.Prefs;
import com.galnolio.playtq.views.activities.BaseActivity;
import com.galnolio.playtq.wallet.BankResponse;
import com.galnolio.playtq.wallet.repository.WalletRepositoryImpl;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.GeoPoint;
import com.google.firebase.firestore.SetOptions;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;

public class CashOutActivity extends BaseActivity {

    String TAG = CashOutActivity.class.getSimpleName();

    ActivityCashOutBinding activityCashOutBinding;
    Context context;
    private GPSTracker gpsTracker;
    private FirebaseFirestore db = FirebaseFirestore.getInstance();
    private CollectionReference usersCollection = db.collection("Users");
    private FirebaseDatabase database = FirebaseDatabase.getInstance();
    private DatabaseReference leaderboardRef = database.getReference("leaderboard");
    /**
     * Set only from a fix whose latitude and longitude are both above zero; onTapSave builds a
     * separate GeoPoint for the write, so this field is not part of the saved data.
     */
    private GeoPoint geoPoint;
    /**
     * The fetched bank list with a Paypal entry appended by showBanks; its indices match bankNames
     * and selectedBankPosition.
     */
    private List<BankResponse.Bank> banks;
    private boolean accountUpdated = false;

    JSONArray naijaBankList;
    String[] bankNames;
    /**
     * Name and index of the current choice, kept in step by the spinner listener and by
     * fetchBankAccount when a stored bank name matches.
     */
    String selectedBank = "";
    int selectedBankPosition = 0;
    String bankAccountNumber = "";

    public static Intent launchActivity(Context context) {
        return new Intent(context, CashOutActivity.class);
    }

    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on each focus change with hasFocus passed through, and resets the status bar colour
        // to transparent every time.
        FullScreenHelper.INSTANCE.hideStatusBar(this, hasFocus);
        getWindow().setStatusBarColor(getResources().getColor(R.color.transparent));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;

        //Initialise data binding
        initDataBinding();

        //Initialise GPS location
        gpsTracker = new GPSTracker(context);

        // A location is kept only when the tracker reports one and both coordinates are above
        // zero; for example (6.45, 3.39) gives a GeoPoint, while a fix with a zero or negative
        // latitude or longitude leaves geoPoint null.
        if (gpsTracker.canGetLocation() && gpsTracker.getLatitude() > 0 && gpsTracker.getLongitude() > 0) {
            geoPoint = new GeoPoint(gpsTracker.getLatitude(), gpsTracker.getLongitude());
        }

        globalListenerForChallenge();
    }

    @Override
    protected void onResume() {
        // The receiver registered here is unregistered in onPause, so it is active only while the
        // screen is in the foreground.
        registerInAppReceiver();
        super.onResume();
    }

    @Override
    protected void onPause() {
        // unregisterReceiver throws when the receiver is not registered; any exception is
        // swallowed so super.onPause is still reached.
        try {
            unregisterReceiver(getBroadcastReceiver());
        } catch (Exception e) {
        }
        super.onPause();
    }

    private void initDataBinding() {
        activityCashOutBinding = DataBindingUtil.setContentView(this, R.layout.activity_cash_out);

        MyApplication.Companion.getInstance().getAnalyticsTracker().logScreenView("WinningsScreen");

        activityCashOutBinding.closeCashout.setOnClickListener(view -> finish());

        // The bank request starts here; the form stays hidden behind the progress bar until
        // showBanks runs.
        getBankList();
    }

    private void showBanks(List<BankResponse.Bank> banks) {
        // Paypal is offered as an extra entry after the fetched banks
        this.banks = banks;
        BankResponse.Bank paypalBank = new BankResponse.Bank();
        paypalBank.setName("Paypal");
        this.banks.add(paypalBank);

        activityCashOutBinding.progressBar.setVisibility(View.GONE);
        Common.INSTANCE.fadeInView(activityCashOutBinding.cashOutLayout);

        // With fetched banks [A, B], bankNames becomes [A, B, Paypal], so spinner position 2 is
        // Paypal and banks.get(2) is the entry created above.
        bankNames = new String[this.banks.size()];
        for (int i = 0; i < this.banks.size(); i++) {
            bankNames[i] = this.banks.get(i).getName();
        }
        activityCashOutBinding.spBankName.setItems(bankNames);
        // The spinner shows its first bank as chosen, so that bank is saved unless another is picked.
        if (bankNames.length > 1) selectedBank = bankNames[0];
        activityCashOutBinding.spBankName.setOnItemSelectedListener((MaterialSpinner.OnItemSelectedListener<String>) (view, position, id, item) -> {

            // Switching to a different name clears the account field, so a number typed for one
            // bank is not kept for another; picking the same name again keeps it.
            if (!bankNames[position].equals(selectedBank)) {
                activityCashOutBinding.etBankAccInput.setText("");
            }

            selectedBank = bankNames[position];
            selectedBankPosition = position;

            // The match ignores case, so any name containing paypal swaps the account field for
            // the email field.
            if(selectedBank.toLowerCase().contains("paypal")){
                activityCashOutBinding.etBankAccInput.setVisibility(View.GONE);
                activityCashOutBinding.etPaypalEmail.setVisibility(View.VISIBLE);
            } else {
                activityCashOutBinding.etBankAccInput.setVisibility(View.VISIBLE);
                activityCashOutBinding.etPaypalEmail.setVisibility(View.GONE);
            }
        });

        // Both fetches start only after bankNames exists, which fetchBankAccount needs for its
        // name lookup.
        fetchBankAccount();
        fetchWonPrize();
    }


    @Override
    public void onBackPressed() {
        finish();
        // The transition override follows finish so it applies to this screen's exit.
        overridePendingTransition(R.anim.slide_from_left_into_view, R.anim.slide_out_to_right);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Restores the system bars that onWindowFocusChanged hid.
        FullScreenHelper.INSTANCE.showSystemUI(this);
        FullScreenHelper.INSTANCE.showDarkStatusBar(this);
    }

    private void fetchBankAccount() {
        usersCollection.document(com.galnolio.playtq.utils.Prefs.Companion.with(context).getUserId())
                .get()
                .addOnCompleteListener(task -> {
                    // Nothing is filled in when the read fails or the user document does not
                    // exist, so the spinner's first entry stays as the choice.
                    if (task.isSuccessful() && task.getResult() != null && task.getResult().exists()) {

                        HashMap bankAccount = (HashMap) task.getResult().get("bankAccount");

                        if (bankAccount != null) {
                            if (bankAccount.containsKey("bankName")) {
                                // The stored bankName is compared exactly with each name; on a
                                // match the spinner jumps to that index, and if none match the
                                // current choice is left as it was.
                                for (int i = 0; i < bankNames.length; i++) {
                                    if (bankNames[i].equals(bankAccount.get("bankName"))) {
                                        selectedBank = bankNames[i];
                                        selectedBankPosition = i;
                                        bankAccountNumber = (String) bankAccount.get("accNumber");

                                        activityCashOutBinding.spBankName.setSelectedIndex(i);
                                    }
                                }
                            }

                            if (bankAccount.containsKey("accNumber")) {
                                activityCashOutBinding.etBankAccInput.setText((CharSequence) bankAccount.get("accNumber"));
                                // For a Paypal choice the stored accNumber holds the email, so it
                                // is copied into the email field as well.
                                if(selectedBank.contains("Paypal")){
                                    activityCashOutBinding.etPaypalEmail.setText((CharSequence) bankAccount.get("accNumber"));
                                }
                            }
                        }
                    }
                });
    }

    private void getBankList() {
        FirebaseService firebaseService = new FirebaseService();
        WalletRepositoryImpl walletRepository = new WalletRepositoryImpl(this, firebaseService);

        // The callback skips a null list, which leaves the progress bar showing and the form
        // hidden.
        Function1<List<BankResponse.Bank>, Integer> listIntegerFunction1 = banks -> {
            if (banks != null) {
                showBanks(banks);
            }

            return 0;
        };

        walletRepository.getPaystackBanks(listIntegerFunction1);
    }


    public void onTapSave(View v) {
        // The location is refreshed at tap time so the saved position comes from the latest fix.
        gpsTracker.getLocation();
        if (gpsTracker.canGetLocation() && gpsTracker.getLatitude() > 0 && gpsTracker.getLongitude() > 0) {
            geoPoint = new GeoPoint(gpsTracker.getLatitude(), gpsTracker.getLongitude());
        }

        // The save is blocked when no bank is chosen or the input shown for the chosen entry is
        // empty.
        boolean isPaypal = selectedBank.toLowerCase().contains("paypal");
        if ((selectedBank.equals("") || selectedBank.contains("Select")) || (isPaypal ? activityCashOutBinding.etPaypalEmail.getText().length() == 0 : activityCashOutBinding.etBankAccInput.getText().length() == 0)) {
            Snackbar.make(v, "Please check your account details and try again", Snackbar.LENGTH_SHORT).show();
            return;
        }

        if (!gpsTracker.canGetLocation()) {
            if (geoPoint == null) {
            }
        }

        // The button, spinner and account field are disabled while the write is pending, so
        // another tap cannot start a second save; the failure listener turns them back on.
        v.setEnabled(false);
        v.setBackground(ContextCompat.getDrawable(context, R.drawable.disabled_background));
        Snackbar.make(v, "Saving bank account...", Snackbar.LENGTH_LONG).show();

        activityCashOutBinding.spBankName.setEnabled(false);
        activityCashOutBinding.etBankAccInput.setEnabled(false);
        activityCashOutBinding.etBankAccInput.setTextColor(ContextCompat.getColor(context, android.R.color.darker_gray));

        // The payload takes the shape {bankAccount: {bankName, accNumber, bankCode}, location},
        // and location is included only for a fix with positive coordinates.
        Map<String, Object> bankAccount = new HashMap<>();
        bankAccount.put("bankName", selectedBank);
        if(activityCashOutBinding.etBankAccInput.getText().length() > 0){
            bankAccount.put("accNumber", activityCashOutBinding.etBankAccInput.getText().toString());
        }
        // The email is written after the account number only when Paypal is chosen, so for Paypal
        // the email is what gets saved.
        if(isPaypal && activityCashOutBinding.etPaypalEmail.getText().length() > 0){
            bankAccount.put("accNumber", activityCashOutBinding.etPaypalEmail.getText().toString());
        }
        // bankCode comes from the entry at the chosen index; the Paypal entry was built with only
        // a name.
        if(selectedBankPosition != banks.size()){
            bankAccount.put("bankCode", banks.get(selectedBankPosition).getCode());
        }

        Map<String, Object> bankUser = new HashMap<>();
        bankUser.put("bankAccount", bankAccount);

        if (gpsTracker.canGetLocation() && gpsTracker.getLatitude() > 0 && gpsTracker.getLongitude() > 0) {
            bankUser.put("location", new GeoPoint(gpsTracker.getLatitude(), gpsTracker.getLongitude()));
        }

        // With merge, other fields of the Users document stay as they are; this is the same
        // document that fetchBankAccount reads.
        usersCollection.document(com.galnolio.playtq.utils.Prefs.Companion.with(context).getUserId())
                .set(bankUser, SetOptions.merge())
                .addOnSuccessListener(aVoid -> {
                    Log.d(TAG, "DocumentSnapshot successfully written!");
                    Snackbar.make(v, "Bank account updated successfully", Snackbar.LENGTH_LONG).show();

                    accountUpdated = true;
                    finish();
                })
                .addOnFailureListener(e -> {
                    Log.w(TAG, "Error writing document", e);
                    Snackbar.make(v, "Error saving bank account", Snackbar.LENGTH_LONG).show();

                    // A failed write restores the button background and turns the inputs back on
                    // so the user can retry.
                    v.setEnabled(true);
                    v.setBackground(ContextCompat.getDrawable(context, R.drawable.red_button_background));

                    activityCashOutBinding.spBankName.setEnabled(true);
                    activityCashOutBinding.etBankAccInput.setEnabled(true);
                    activityCashOutBinding.etBankAccInput.setTextColor(ContextCompat.getColor(context, android.R.color.black));
                });
    }

    private void fetchWonPrize() {
        leaderboardRef.child("winners").child(com.galnolio.playtq.utils.Prefs.Companion.with(context).getUserId())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        // The winners entry for this user is read once; a missing entry gives
                        // null, and the prize text then stays as laid out.
                        HashMap winners = (HashMap) dataSnapshot.getValue();

                        if (winners != null) {
                            Log.e(TAG, "Won:: " + winners.toString());
                            // amount is parsed as a float and grouped with US separators, then
                            // prefixed with a currency sign; for example 25000 becomes 25,000 and
                            // 1500.5 becomes 1,500.5 after the sign.
                            String newPrize = String.format(Locale.ENGLISH, "\u20A6%s", NumberFormat.getNumberInstance(Locale.US).format(Float.parseFloat((winners.get("amount").toString()))));
                            activityCashOutBinding.cashPrize.setText(newPrize);
                        }


                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
    }
}
