/*
 * Robolectric tests of the three registration forms against a local ServiceStandIn server that
 * keeps each registered user's sent fields. choose picks spinner entries to reveal a form, and
 * fill types values in field order. submit presses a form button and returns the confirm dialog;
 * send confirms with the negative button and idles until the reply toast shows. Tests check the
 * fields the server received, the toast shown when a rule stops a form, and the return to login.
 */
package com.login.texspec.texspec_bb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.common.texspec.texspec_bb.Config;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import service.ServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class RegistationActivityTest {

	/**
	 * Field ids in the order fill takes values: name, password and email, then each form's own
	 * fields. A values list shorter than its array makes fill throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private static final int[] EMPLOYEE = { R.id.emp_username, R.id.emp_password, R.id.emp_emailid,
			R.id.emp_hrID, R.id.emp_company, R.id.emp_department };
	private static final int[] DEALER = { R.id.del_username, R.id.del_password, R.id.del_emailid,
			R.id.del_dealercode, R.id.del_dealername, R.id.del_state };
	/**
	 * The customer form has ten fields, so its value lists have ten entries.
	 */
	private static final int[] CUSTOMER = { R.id.cus_username, R.id.cus_password, R.id.cus_emailid,
			R.id.cus_companyname, R.id.cus_contact_no, R.id.cus_doorno, R.id.cus_street_name,
			R.id.cus_city, R.id.cus_state, R.id.cus_pincode };

	private ServiceStandIn service;
	private RegistationActivity activity;

	@Before
	public void open() throws Exception {
		service = new ServiceStandIn(0);
		Config.serverURL = service.url();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// setupActivity runs create, start and resume, so the spinners and their listeners exist
		// before a test picks entries.
		activity = Robolectric.setupActivity(RegistationActivity.class);
	}

	@After
	public void stopService() {
		service.stop();
	}

	/** Picks an entry of a spinner as a user would, and lets its listener run. */
	private void choose(int spinnerId, String item) {
		Spinner spinner = activity.findViewById(spinnerId);
		// Every matching position is selected, so with duplicate labels the last one wins; an item
		// that is not listed selects nothing and leaves the form unchanged.
		for (int i = 0; i < spinner.getCount(); i++) {
			if (spinner.getItemAtPosition(i).equals(item)) {
				spinner.setSelection(i);
			}
		}
		// Spinner selection callbacks are posted, so the looper is idled to let the form switch
		// before fields are filled.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void fill(int[] fields, String... values) {
		for (int i = 0; i < fields.length; i++) {
			((EditText) activity.findViewById(fields[i])).setText(values[i]);
		}
	}

	/** Presses a form's submit button; returns the confirm dialog, or null when a rule stopped it. */
	private AlertDialog submit(int buttonId) {
		activity.findViewById(buttonId).performClick();
		// Returns the last dialog shown anywhere in the test, so a null here proves nothing opened
		// only while no earlier click showed one.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private void assertStops(int buttonId, String message) {
		// A failing rule must show its toast and open no dialog.
		assertNull(submit(buttonId));
		assertEquals(message, ShadowToast.getTextOfLatestToast());
	}

	private void send(int buttonId) {
		// In these forms the negative button sends the registration; the positive one cancels it,
		// as the cancel test shows.
		submit(buttonId).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Delivers the server reply on the main thread, so its toast and any follow-up dialog
		// appear.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void employeeRegistersReturnsToLoginAndLogsIn() {
		// relative3 starts gone, before any category is chosen.
		assertEquals(View.GONE, activity.findViewById(R.id.relative3).getVisibility());
		choose(R.id.categories, "Employee");
		choose(R.id.type, "International");
		// Once Employee and International are chosen, the company field must be shown.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.emp_company).getVisibility());
		fill(EMPLOYEE, "ravi", "pw1", "ravi@northwind.example", "H123", "Acme", "Sales");
		send(R.id.submit);

		assertEquals("Registered Successfully", ShadowToast.getTextOfLatestToast());
		// The server keeps the XML element names the app sent as keys, so these are the DealerData
		// field names.
		Map<String, String> sent = service.users.get("ravi");
		assertEquals("pw1", sent.get("PassWord"));
		assertEquals("Employee", sent.get("Categories"));
		assertEquals("International", sent.get("Type"));
		assertEquals("Acme", sent.get("Company"));
		assertEquals("H123", sent.get("HRID"));
		// BB is the default project value held in Dealersdetails.
		assertEquals("BB", sent.get("Project"));

		// After a successful send the latest dialog is a new one; its positive button must open
		// login and finish this screen.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(activity.isFinishing());

		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
		// Logging in with the same name and password proves the server kept the registration.
		LoginActivityTest.login(login, "ravi", "pw1");
		assertEquals("Login Successfully", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void dealerRegisters() {
		choose(R.id.categories, "Dealer");
		fill(DEALER, "dev", "pw2", "dev@shop.example", "D-9", "Dev Motors", "Kerala");
		send(R.id.dealer_submit);

		assertEquals("Registered Successfully", ShadowToast.getTextOfLatestToast());
		Map<String, String> sent = service.users.get("dev");
		assertEquals("Dealer", sent.get("Categories"));
		assertEquals("D-9", sent.get("DealerCode"));
		assertEquals("Dev Motors", sent.get("DealerName"));
	}

	@Test
	public void customerRegisters() {
		choose(R.id.categories, "Customer");
		fill(CUSTOMER, "cara", "pw3", "cara@mail.example", "Cara Ltd", "9876543", "12", "Main St",
				"Pune", "MH", "411001");
		send(R.id.cus_submit);

		assertEquals("Registered Successfully", ShadowToast.getTextOfLatestToast());
		Map<String, String> sent = service.users.get("cara");
		assertEquals("Customer", sent.get("Categories"));
		// The contact number reaches the server in single quotes: 9876543 arrives as '9876543'.
		assertEquals("'9876543'", sent.get("ContactNo"));
		assertEquals("Pune", sent.get("City"));
	}

	@Test
	public void employeeRulesStopAtTheFirstFailingField() {
		choose(R.id.categories, "Employee");
		choose(R.id.type, "International");
		fill(EMPLOYEE, "ravi", "pw1", "ravi@mail.example", "H123", "Acme", "Sales");
		// Each fill changes one value: first the email fails the employee rule, then a
		// two-character HR ID, then an empty company.
		assertStops(R.id.submit, "Please Fill Northwind Email ID");
		fill(EMPLOYEE, "ravi", "pw1", "ravi@northwind.example", "H1", "Acme", "Sales");
		// H1 has two characters and is rejected, while H123 passes in the other tests.
		assertStops(R.id.submit, "HR ID Should Be Above 2 Digits");
		fill(EMPLOYEE, "ravi", "pw1", "ravi@northwind.example", "H123", "", "Sales");
		assertStops(R.id.submit, "Please Fill Company");
	}

	@Test
	public void dealerAndCustomerRulesRejectBadEmailAndShortContact() {
		choose(R.id.categories, "Dealer");
		fill(DEALER, "dev", "pw2", "dev-at-shop", "D-9", "Dev Motors", "Kerala");
		assertStops(R.id.dealer_submit, "Please Fill Valid Email ID");

		// Choosing Public must also show the customer form, since cus_submit is pressed next.
		choose(R.id.categories, "Public");
		fill(CUSTOMER, "cara", "pw3", "cara-at-mail", "Cara Ltd", "987654", "12", "Main St",
				"Pune", "MH", "411001");
		assertStops(R.id.cus_submit, "Please Fill Valid Email ID");
		fill(CUSTOMER, "cara", "pw3", "cara@mail.example", "Cara Ltd", "98765", "12", "Main St",
				"Pune", "MH", "411001");
		// With a valid email, the five-digit 98765 is rejected, while customerRegisters shows that
		// seven digits pass.
		assertStops(R.id.cus_submit, "Please Fill Contact Number");
	}

	@Test
	public void cancelSendsNothingAndTakenNameKeepsTheForm() {
		choose(R.id.categories, "Dealer");
		fill(DEALER, "dev", "pw2", "dev@shop.example", "D-9", "Dev Motors", "Kerala");
		// The positive button cancels here, so the server must receive nothing.
		submit(R.id.dealer_submit).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(service.users.isEmpty());

		// Registering the name first makes the server's putIfAbsent refuse the form; the stored
		// password must stay as it was and the screen must stay open.
		service.users.put("dev", Map.of("PassWord", "other"));
		send(R.id.dealer_submit);
		assertEquals("Username already exists", ShadowToast.getTextOfLatestToast());
		assertEquals("other", service.users.get("dev").get("PassWord"));
		assertFalse(activity.isFinishing());
	}
}
