package com.obtarix.android.manager.checkout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obtarix.android.base.utils.Constants;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.models.login.LoginRequestModel;
import com.obtarix.android.manager.models.pos.PaymentSettingsModel;
import com.obtarix.android.manager.models.pos.settings.PosDiscountModel;
import com.obtarix.android.manager.models.pos.settings.PosDiscountsModel;
import com.obtarix.android.manager.models.user.LoginUserModel;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetails;
import com.obtarix.android.manager.screens.settings.pos.discounts.PosDiscountsListViewModel;
import com.obtarix.android.manager.screens.settings.pos.tips.PosTipsViewModel;
import com.obtarix.android.manager.testing.BackendRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;

import toothpick.Scope;
import toothpick.Toothpick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J32 POS settings and J33 payments partner, through the app's view models and request manager
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PosSettingsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private RequestManager requestManager;

    @Before
    public void signIn() {
        // The application (and the app's network client) is made here, after the rule pointed
        // the base URL at the stand-in.
        RuntimeEnvironment.getApplication();
        Scope scope = Toothpick.openScope(Constants.APP_SCOPE);
        requestManager = scope.getInstance(RequestManager.class);
        LoginUserModel user = requestManager.signIn(new LoginRequestModel(BackendRule.EMAIL, BackendRule.PASSWORD)).blockingGet();
        assertFalse(String.valueOf(user.getError()), user.isError());
        scope.getInstance(UserDb.class).updateUser(user);
    }

    @Test
    public void tipsAndDiscountsSetInPosSettingsReachTheCheckout() {
        // Tips: the switch's listener saves the view model's settings.
        PosTipsViewModel tips = new PosTipsViewModel();
        tips.setTipsChangedListener(() -> tips.setPosSettingsTipsModel(
                requestManager.saveTipsSettings(tips.getPosSettingsTipsModel()).blockingGet()));
        tips.setEnableTips(true);
        assertTrue(tips.isEnableTips());

        // Discounts: a new one added beside the seed one, its rate rounded to two decimals.
        List<PosDiscountModel> discounts = new ArrayList<>(requestManager.getDiscountSettings().blockingGet().getPosDiscountModels());
        PosDiscountModel staff = new PosDiscountModel();
        staff.setName("Staff");
        staff.setAmounttype("PERCENT");
        staff.setActive(true);
        discounts.add(staff);
        PosDiscountsListViewModel list = new PosDiscountsListViewModel();
        list.setDiscountsList(discounts);
        list.getItem(1).setDiscountRateAsString("12.345");
        list.roundOffAllPercentages();
        PosDiscountsModel saved = requestManager.saveDiscountSettings(list.getDiscountModelsList()).blockingGet();
        assertFalse(String.valueOf(saved.getError()), saved.isError());

        JsonArray stored = backend.backend().state().getAsJsonObject("collections").getAsJsonArray("discounts");
        assertEquals(2, stored.size());
        JsonObject storedStaff = stored.get(1).getAsJsonObject();
        assertEquals("Staff", storedStaff.get("name").getAsString());
        assertEquals(12.35, storedStaff.get("amount").getAsDouble(), 0.0001);
        assertEquals("", storedStaff.get("description").getAsString());

        CheckoutDetails details = new CheckoutDetails();
        details.setPosSettings(requestManager.getPosSettings().blockingGet());
        assertTrue(details.isTipsEnabled());
        assertEquals(2, details.getActiveDiscountList().size());
    }

    @Test
    public void inactiveDiscountsStayOutOfTheList() {
        PosDiscountModel old = new PosDiscountModel();
        old.setName("Old");
        PosDiscountModel current = new PosDiscountModel();
        current.setName("Current");
        current.setActive(true);
        List<PosDiscountModel> discounts = new ArrayList<>();
        discounts.add(old);
        discounts.add(current);
        PosDiscountsListViewModel list = new PosDiscountsListViewModel();
        list.setDiscountsList(discounts);
        assertEquals(1, list.getDiscountsList().size());
        assertEquals("Current", list.getItem(0).getName());
        assertFalse(list.isItemsChecked());
    }

    @Test
    public void connectingStripeTurnsPaymentsOnButTheTrialStays() {
        PaymentSettingsModel before = requestManager.getPaymentsSettings().blockingGet();
        assertFalse(before.getAuthorized());
        PaymentSettingsModel after = requestManager.authorizeStripe("ac_standin", "read_write").blockingGet();
        assertFalse(String.valueOf(after.getError()), after.isError());
        assertTrue(after.getAuthorized());
        assertEquals("stripe", after.getType());
        // Connecting a payments partner pays for nothing: the business is still in its trial.
        assertTrue(requestManager.getPaymentsSettings().blockingGet().getIntrial());
    }
}
