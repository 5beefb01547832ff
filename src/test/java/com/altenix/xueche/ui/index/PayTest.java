/*
 * Walks one booking through confirmation and payment. The booking is written into the store
 * directly, and its y_sn is what ConfirmOrderAty receives; confirming saves the remark and hands
 * y_id and price to PayOrderAty, which opens the payment web page. PayOrderAty is kept in an
 * ActivityController so a pause and resume stand for coming back from that page. The paid flag in
 * the store then decides between a failure toast with the screen kept open and a success toast
 * that finishes each screen of the flow and leaves MainActivity on its orders tab.
 */
package com.altenix.xueche.ui.index;

import static com.altenix.xueche.ui.index.BookingTest.TOMORROW;
import static com.altenix.xueche.ui.index.BookingTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.altenix.xueche.AppTest;
import com.altenix.xueche.R;
import com.altenix.xueche.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Confirm and pay: ConfirmOrderAty -> PayOrderAty -> YinlianPayAty, then the status check on return. */
public class PayTest extends AppTest {

    @Test
    public void confirmSavesRemarkAndPayingChecksTheOrderOnReturn() {
        loginStudent("13800000002");
        // The earlier screens of the flow are started first so the test can check that a
        // successful payment finishes them too.
        MainActivity main = start(MainActivity.class, null);
        YuyueFillInfoAty fill = start(YuyueFillInfoAty.class, null);
        YuyueStudyAty booking = start(YuyueStudyAty.class, null);
        String y_id = store().addBooking("2", "1", "1", "2", TOMORROW, "09:00", "11:00", "", "0");
        String sn = store().getBooking(y_id).getString("y_sn");

        ConfirmOrderAty confirm = start(ConfirmOrderAty.class, new Intent().putExtra("sn", sn));
        // 200元 is 2 hours at 100元 each, as the money detail shows; waiting on it means the order
        // reply is on screen.
        waitFor(() -> text(confirm, R.id.tv_total_price).equals("200元"));
        assertEquals("1号场地", text(confirm, R.id.tv_book_changdi));
        assertEquals("场训", text(confirm, R.id.tv_book_type));
        assertEquals(TOMORROW + "    09:00~11:00", text(confirm, R.id.tv_yuyue_time));
        assertEquals("李国强", text(confirm, R.id.tv_yueyue_jiaolian));
        assertEquals("普通班 场训 2小时 × 100元", text(confirm, R.id.tv_moneydetail));
        assertEquals("¥200", text(confirm, R.id.tv_pay_money));
        ((EditText) confirm.findViewById(R.id.edit_remark)).setText("请在门口等我");
        click(confirm, R.id.tv_confirm);
        // The store is read only after the next start is seen, so the remark has been saved by the
        // time it is checked.
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        assertEquals("请在门口等我", store().getBooking(y_id).getString("y_mes"));
        Intent toPay = next(confirm, PayOrderAty.class);
        // Both extras are joined into one string so a single assertion reports both values.
        assertEquals(y_id + " 200", toPay.getStringExtra("y_id") + " " + toPay.getStringExtra("price"));

        // setup runs create, start and resume; keeping the controller lets the test replay pause
        // and resume later.
        ActivityController<PayOrderAty> payCtrl = Robolectric.buildActivity(PayOrderAty.class, toPay).setup();
        PayOrderAty pay = payCtrl.get();
        assertEquals("¥ 200元", text(pay, R.id.tv_price));
        click(pay, R.id.tv_confirm_pay);
        YinlianPayAty page = start(YinlianPayAty.class, next(pay, YinlianPayAty.class));
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://") && url.endsWith("/y_id/" + y_id));

        // The booking is still unpaid here, so the status check on resume reports failure and the
        // screen stays open.
        payCtrl.pause().resume();   // back from the payment page: the replacement has not been paid
        waitFor(() -> "支付失败".equals(toast()));
        assertFalse(pay.isFinishing());

        // Marking the order paid makes the same return check succeed the second time.
        assertTrue(store().markPaid(sn));
        click(pay, R.id.tv_confirm_pay);
        payCtrl.pause().resume();
        waitFor(() -> "支付成功".equals(toast()));
        assertTrue(pay.isFinishing() && confirm.isFinishing() && booking.isFinishing() && fill.isFinishing());
        // After success MainActivity is switched to its orders tab.
        assertEquals(R.id.radiobtn_order, ((RadioGroup) main.findViewById(R.id.radiogroup)).getCheckedRadioButtonId());
    }
}
