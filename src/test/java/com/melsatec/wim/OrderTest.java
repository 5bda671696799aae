/*
 * Drives the order flow: adding quantities from product details, reviewing the order list, sending
 * the reservation form and removing lines. Each check is made against the orders the server
 * records. `twoProducts` builds the shared starting order, and `send` and `yes` act on it.
 */
package com.melsatec.wim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;

import com.melsatec.wim.server.BackendServer;

import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

/** Ordering products, from a product's detail to the server */
public class OrderTest extends WimTestBase {

	/**
	 * Expected list text, with lines joined by a newline and three spaces. Adding 2 and then 3 of
	 * the first product replaces the quantity: 3 × 150000 = 450000, plus 1 × 120000 gives a total
	 * of 570000.
	 */
	static final String LINES = "Gamis Syari Aisyah\n   Jumlah Pesanan : 3 pcs\n   Rp 450000\n"
			+ "   Baju Koko Al-Fath\n   Jumlah Pesanan : 1 pcs\n   Rp 120000\n   Total pesanan : Rp 570000";

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * The quantity dialog's view is an `EditText`. Confirming it and settling lets the add finish
	 * before the next step.
	 */
	static void add(Activity detail, int quantity) {
		detail.findViewById(R.id.btnAdd).performClick();
		((EditText) Shadows.shadowOf(dialog()).getView()).setText(String.valueOf(quantity));
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Start.settle();
	}

	/** Orders product 1 (2 pieces, then 3), product 3 (1 piece) and opens the orders */
	static Activity twoProducts() {
		home().findViewById(R.id.imgSearchAll).performClick();
		Activity items = Start.next();
		Activity gamis = row(items, R.id.listMenu, 0);
		add(gamis, 2);
		// The first add of a product shows `adding_request_item`, and adding the same product
		// again shows `updating_request_item`.
		assertEquals(DefaultActivity.adding_request_item, toast());
		Activity koko = row(items, R.id.listMenu, 2);
		add(koko, 1);
		add(gamis, 3);
		assertEquals(DefaultActivity.updating_request_item, toast());
		// `btnCekAdd` on a detail opens the order list.
		koko.findViewById(R.id.btnCekAdd).performClick();
		Activity orders = Start.next();
		assertTrue(texts(orders).contains(LINES));
		return orders;
	}

	/** Continues to the reservation form, fills it (with this phone) and sends it */
	static void send(Activity orders, String phone) {
		orders.findViewById(R.id.btnContinue).performClick();
		type(orders, R.id.edtName, "Andi Pratama");
		type(orders, R.id.edtPhone, phone);
		type(orders, R.id.edtDetail, "Jl. Merdeka No. 10, Bandung");
		orders.findViewById(R.id.btnSend).performClick();
		Start.settle();
	}

	/**
	 * Confirms the latest dialog and settles so its effect is visible.
	 */
	static void yes() {
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Start.settle();
	}

	@Test
	public void twoProductsOneAddedTwiceReachTheServer() {
		Activity orders = twoProducts();
		send(orders, "081234567890");
		assertEquals(1, server.orders().size());
		Map<String, String> sent = server.orders().get(0);
		assertEquals("andi@contoh.com", sent.get("email"));
		assertEquals("Andi Pratama", sent.get("nama"));
		assertEquals("081234567890", sent.get("telepon"));
		assertEquals("Jl. Merdeka No. 10, Bandung", sent.get("keterangan"));
		// Each line is sent as "name x quantity = subtotal", joined by newlines, with the total
		// sent separately.
		assertEquals("Gamis Syari Aisyah x 3 = 450000\nBaju Koko Al-Fath x 1 = 120000", sent.get("pesanan"));
		assertEquals("570000", sent.get("total"));
		assertEquals(DefaultActivity.ok_alert, Shadows.shadowOf(dialog()).getMessage().toString());
		// `order_alert` appears once the list is empty, so a successful send clears the order.
		assertTrue(texts(orders).contains(DefaultActivity.order_alert));
	}

	@Test
	public void anEmptyFieldSendsNothingAndAFailedSendKeepsTheLines() throws Exception {
		Activity orders = twoProducts();
		// An empty phone number is refused with `form_alert`, and the server records nothing.
		send(orders, "");
		assertEquals(DefaultActivity.form_alert, toast());
		assertTrue(server.orders().isEmpty());
		server.stop();
		send(orders, "081234567890");
		// The server is started again on the same port after the failed send.
		server = BackendServer.start(port);
		assertEquals(DefaultActivity.failed_alert, toast());
		// After the failed send, both lines and the total remain.
		assertEquals(2, ((ListView) orders.findViewById(R.id.listOrder)).getAdapter().getCount());
		assertTrue(texts(orders).contains("Total pesanan : Rp 570000"));
	}

	@Test
	public void removingOneLineOrAllAsksFirst() {
		Activity orders = twoProducts();
		// Tapping a line asks before removing it. Removing the first line leaves only 1 × 120000.
		row(orders, R.id.listOrder, 0);
		assertEquals(DefaultActivity.clear_one_order, Shadows.shadowOf(dialog()).getMessage().toString());
		yes();
		assertFalse(texts(orders).contains("Gamis Syari Aisyah"));
		assertTrue(texts(orders).contains("Total pesanan : Rp 120000"));
		orders.findViewById(R.id.btnClear).performClick();
		assertEquals(DefaultActivity.clear_all_order, Shadows.shadowOf(dialog()).getMessage().toString());
		yes();
		assertTrue(texts(orders).contains(DefaultActivity.order_alert));
		// With the list empty, the continue button is no longer shown.
		assertFalse(orders.findViewById(R.id.btnContinue).isShown());
	}

	@Test
	public void aPriceWithCentsIsOrderedWhereTheDeviceWritesDecimalCommas() throws Exception {
		// Sets a unit price with cents: 2 × 150000.5 = 300001, which the list must show as "Rp
		// 300001".
		server.data().getJSONArray("products").getJSONObject(0).getJSONArray("price").put(0, 150000.5);
		home().findViewById(R.id.imgSearchAll).performClick();
		Activity items = Start.next();
		Locale device = Locale.getDefault();
		// The Indonesian locale writes decimal commas. It is set after the product list loads but
		// before the detail opens, and the `finally` restores it so other tests keep the device
		// locale.
		Locale.setDefault(new Locale("in", "ID"));
		try {
			Activity gamis = row(items, R.id.listMenu, 0);
			add(gamis, 2);
			gamis.findViewById(R.id.btnCekAdd).performClick();
			assertTrue(texts(Start.next()).contains("Total pesanan : Rp 300001"));
		} finally {
			Locale.setDefault(device);
		}
	}
}
