/*
 * Shows one label and one value, laid out from a row layout whose two text views are bound to the
 * fields right after dependency injection. XML attributes set the label, can make the value bold,
 * and can turn the value into a link. In link mode a tap opens a send-email dialog, sends the
 * certificate to the address entered, and on success shows that address as the new value with a
 * confirmation toast. Each request's subscription goes into one CompositeDisposable shared by all
 * rows, if one has been set.
 */
package com.obtarix.android.manager.viewhelpers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtarix.android.base.network.EmptyResponse;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.DisplayHelper;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.models.pos.SendEmailRequestModel;
import com.obtarix.android.manager.network.RequestManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/** A key/value row for gift certificate details; the value can act as a link to resend the certificate by e-mail.
 */
public class GiftCertListItemRow extends RelativeLayout {
    private final static String TAG = GiftCertListItemRow.class.getSimpleName();
    @BindView(R.id.itemKey) protected TextView itemKey;
    @BindView(R.id.itemValue) protected TextView itemValue;

    /**
     * Static, so every row adds to the same container and a later setDisposables call replaces it
     * for all of them; while it is null, resendEmailClick keeps no reference to its subscription.
     */
    private static CompositeDisposable disposables;

    /**
     * Filled from the XML attribute only when the link flag is true, or later through setCertKey;
     * it stays null otherwise and is passed as-is to sendGiftCertEmail.
     */
    private String certKey;

    @Inject protected RequestManager requestManager;
    @Inject protected AppHelper appHelper;
    @Inject protected DisplayHelper displayHelper;
    @Inject protected CrashData crashData;
    @Inject protected ManagerDialogs managerDialogs;

    /**
     * Constructor
     * @param context
     */
    public GiftCertListItemRow(Context context) {
        this(context, null);
    }


    /**
     * Constructor using XML
     * @param context
     * @param attrs
     */
    public GiftCertListItemRow(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }


    /**
     * Constructor using XML
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public GiftCertListItemRow(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run before the crumb call below, because crashData is an injected field and is
        // still null until this returns.
        JavaUtils.inject(this);
        crashData.crumb(TAG,"onCreate");

        // With attachToRoot true the inflated children are added to this row and the returned view
        // is this row itself, so binding against it finds itemKey and itemValue.
        View view = LayoutInflater.from(context).inflate(R.layout.view_pos_giftcert_list_item_row, this, true);
        ButterKnife.bind(this,view);

        // Runs after binding because it writes text, typeface and a click listener onto the bound
        // views.
        this.processAttributes(context, attrs);
    }

    public static void setDisposables(CompositeDisposable disposables) {
        GiftCertListItemRow.disposables = disposables;
    }

    /**
     * Processing view attributes defined in the GiftCertListItemRow
     * @param context
     * @param attrs
     */
    private void processAttributes(Context context, @Nullable AttributeSet attrs) {
        // With null attrs the array holds only defaults, so both flags read false and the label is
        // set to null text.
        TypedArray ar = context.obtainStyledAttributes(attrs, R.styleable.GiftCertListItemRow);

        // key text
        itemKey.setText(ar.getString(2));
        // bold value
        if (ar.getBoolean(0, false)){
            itemValue.setTypeface(itemValue.getTypeface(), Typeface.BOLD);
        }

        // value acts as a link
        if (ar.getBoolean(3, false)){
            itemValue.setTextColor(ContextCompat.getColor(context, R.color.purple));
            itemValue.setOnClickListener(this::onClick);
            // certificate key
            certKey = ar.getString(1);
        }

        // Recycled only after the last read, because the array cannot be used once recycled.
        ar.recycle();
    }

    /**
     * The tapped view is itemValue, so its current text, for example an address from an earlier
     * send, goes to the dialog along with the title.
     */
    private void onClick(View view) {
        TextView txtViewEmail = (TextView)view;
        managerDialogs.showSendEmailDlg(txtViewEmail.getText().toString(),
                R.string.pos_dlg_send_email_title,
                (String email)->this.resendEmailClick(email, txtViewEmail));
    }

    private void resendEmailClick(String email, TextView txtViewEmail) {
        SendEmailRequestModel model = new SendEmailRequestModel();
        model.setEmailaddress(email);

        // The request runs on the io scheduler and its result is delivered on the UI scheduler, so
        // setText and the toast below run on the UI thread.
        Disposable disposable = requestManager.sendGiftCertEmail(certKey, model)
                .subscribeOn(Schedulers.io())
                .observeOn(JavaUtils.getUiScheduler())
                .subscribe((EmptyResponse emptyResponse)->{
                    // An error response ends here and leaves the value text unchanged.
                    if (OnErrorConsumer.showIfError(emptyResponse)) return;

                    // The value now shows the address the certificate was sent to, so the next tap
                    // hands that address to the dialog.
                    txtViewEmail.setText(email);
                    displayHelper.showToast(R.string.pos_dlg_email_sent);
                }, OnErrorConsumer::showError);

        if(disposables != null) disposables.add(disposable);
    }

    /**
     * Set the value
     * @param text
     */
    public void setValue(String text) {
        itemValue.setText(text);
    }


    /**
     * Set the value
     * @param number
     */
    public void setValue(int number) {
        itemValue.setText(Integer.toString(number));
    }

    /**
     * Set the value
     * @param number
     */
    public void setValue(float number) {
        // Float.toString always keeps a decimal part, so 10f shows as "10.0" and 12.5f as "12.5".
        itemValue.setText(Float.toString(number));
    }

    /**
     * Overrides any key read from XML, and later resends use whichever key was set last.
     */
    public void setCertKey(String certKey) {
        this.certKey = certKey;
    }
}
