/*
 * Registration screen that lets a user pick a category (Employee, Dealer, Customer or Public) and,
 * for employees, a type (India or International), then shows the matching form and its submit
 * button. Spinner listeners in onCreate switch layout visibility, clear the chosen form and record
 * the category and type in fields that the validators read later. A submit button, or the editor
 * action on a form's last field, runs that form's validator. On success the validator copies the
 * input into the shared Dealersdetails instance, with unrelated fields set to the literal string
 * "null", and opens a confirmation dialog. Confirming calls UserManager.register after a network
 * check, and onSuccess then either routes to LoginActivity or toasts the returned message.
 */
package com.login.texspec.texspec_bb;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.common.texspec.texspec_bb.Common;
import com.common.texspec.texspec_bb.Dealersdetails;
import com.common.texspec.texspec_bb.HintAdapter;
import com.common.texspec.texspec_bb.KeyBoardHideShow;
import com.velleza.texspec.texspec_bb.UserManager;
import com.velleza.texspec.texspec_bb.UserResponseListener;

import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Implements View.OnClickListener so one onClick serves all three submit buttons, and
 * UserResponseListener so this activity can be handed to UserManager.register as the receiver of
 * its reply.
 */
public class RegistationActivity extends Activity implements View.OnClickListener, UserResponseListener {

	/**
	 * Shared instance from Dealersdetails.getInstance(). Each validator sets most of its fields
	 * before submitAlert, putting the literal "null" in those its form does not collect.
	 */
	Dealersdetails dealer;

	/**
	 * Form inputs grouped by prefix: emp fields are read by validate, deal_ fields by
	 * dealervalidation and cus fields by customerValidation.
	 */
	EditText empusername, emppassword, empEmailid,
			empHRID, empdepartment, empcompany, empcompanyname,
			cuscompanyname, cusdoorNo, cusstreet, cuscity, cusstate, cuspincode,
			deal_username,deal_password,deal_emailid,deal_state,deal_dealercode,
			deal_dealername,cususername,cuspassword,cusemailid,cuscontactNo;

	/**
	 * submit sends the employee form, dealersubmit the dealer form and customersubmit the customer
	 * or public form; the spinner listeners show the button that matches the current choice.
	 */
	Button submit,dealersubmit,customersubmit;

	/**
	 * selectYourCategories picks the form; selectYourType is shown only for Employee and picks
	 * India or International.
	 */
	Spinner selectYourType, selectYourCategories;
	/**
	 * Adapter for the type list, created once in onCreate and attached again each time Employee is
	 * selected.
	 */
	HintAdapter typeAdapter;

	String spinnerCategories;

	ArrayList<String> typeList, categoryList;

	RelativeLayout layout2, layout3, layout4, layout5;

	/**
	 * Label last chosen in selectYourType. validate compares it with India, International and
	 * Please select, so it is read only after the type listener has set it.
	 */
	String spinnerType;

	/**
	 * Snapshots of form text taken at the start of each validator; all three validators share
	 * these fields and overwrite them on every run. scategories and sType are set by the spinner
	 * listeners instead and are passed on to Dealersdetails.
	 */
	String value, str, username, password, emailid, scategories, sType, hrid,
			companyname, company, department, dealercode, dealername, state,
			contactname, contactno, doorno, streetname, city, pincode, deviceID;

	private ProgressDialog mprProgressDialog;

	/**
	 * Pass/fail gate for validate: 0 means every check so far passed, and 1 means one check failed
	 * and showed its toast. Each later check requires 0, so at most one message appears per
	 * attempt.
	 */
	public int ntmpflag = -1;

	FileOutputStream fos;
	ArrayList<EditText> listText = new ArrayList<EditText>();

	EditText text;

	/**
	 * condition is set to 1 when Employee is chosen; init is set to 1 when the confirmation dialog
	 * is closed with its Cancel button.
	 */
	int condition = 0, init = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated before the findViewById calls below, which would otherwise
		// return null.
		setContentView(R.layout.registation_activity);
		// Most setup sits in this try, so an exception prints its trace and skips the rest of the
		// block, while the category adapter after the catch is still attached.
		try {
     	// Created once here, shown in callToService just before the request and cancelled in
     	// onSuccess.
     	mprProgressDialog = Common.getInstance().createProgressDialog(
				RegistationActivity.this);

		categoryList = new ArrayList<String>();
		typeList = new ArrayList<String>();
		// Both lists begin and end with "Please Select". The listeners match that text
		// case-insensitively as "Please select" and treat it as the no-choice state that hides
		// forms and buttons.
		typeList.add("Please Select");
		typeList.add("India");
		typeList.add("International");
		typeList.add("Please Select");

		categoryList.add("Please Select");
		categoryList.add("Employee");
		categoryList.add("Dealer");
		categoryList.add("Customer");
		categoryList.add("Public");
		categoryList.add("Please Select");


		dealer = Dealersdetails.getInstance();

		typeAdapter = new HintAdapter(RegistationActivity.this, typeList,
				R.layout.textview_spinner);

		new KeyBoardHideShow().setupUI(findViewById(R.id.loginhide), RegistationActivity.this);

		empusername = findViewById(R.id.emp_username);
		emppassword = findViewById(R.id.emp_password);
		empEmailid = findViewById(R.id.emp_emailid);
		empHRID = findViewById(R.id.emp_hrID);
		empdepartment = findViewById(R.id.emp_department);
		empcompany = findViewById(R.id.emp_company);

		// dealer

		deal_username = findViewById(R.id.del_username);
		deal_password = findViewById(R.id.del_password);
		deal_emailid = findViewById(R.id.del_emailid);
		deal_dealercode = findViewById(R.id.del_dealercode);
		deal_dealername = findViewById(R.id.del_dealername);
		deal_state = findViewById(R.id.del_state);
		
		// customer

		cususername = findViewById(R.id.cus_username);
		cuspassword = findViewById(R.id.cus_password);
		cusemailid = findViewById(R.id.cus_emailid);
		cuscompanyname = findViewById(R.id.cus_companyname);
		cuscontactNo = findViewById(R.id.cus_contact_no);
		cusdoorNo = findViewById(R.id.cus_doorno);
		cusstreet = findViewById(R.id.cus_street_name);
		cuscity = findViewById(R.id.cus_city);
		cusstate = findViewById(R.id.cus_state);
		cuspincode = findViewById(R.id.cus_pincode);

		// the last field of each form submits it from the keyboard

		empdepartment
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {

					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						// submit is assigned further down in onCreate. This body runs only when
						// the user acts on the field, after onCreate has finished, so the
						// reference is set by then.
						submit.performClick();
						// Returning false reports the action as not consumed, so the keyboard's
						// default handling still runs after the click; the dealer and customer
						// listeners below do the same.
						return false;
					}
				});
		
		deal_state
		.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				dealersubmit.performClick();
				return false;
			}
		});
		
		cuspincode
		.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				customersubmit.performClick();
				return false;
			}
		});


		submit = findViewById(R.id.submit);
		dealersubmit = findViewById(R.id.dealer_submit);
		customersubmit = findViewById(R.id.cus_submit);
		// All three buttons share this activity's onClick, which tells them apart by reference.
		submit.setOnClickListener(this);
		dealersubmit.setOnClickListener(this);
		customersubmit.setOnClickListener(this);

		layout3 = findViewById(R.id.relative3);
		layout2 = findViewById(R.id.relative2);
		layout4 = findViewById(R.id.relative4);
		layout5 = findViewById(R.id.relative5);

		selectYourCategories = findViewById(R.id.categories);
		selectYourType = findViewById(R.id.type);

		selectYourType
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {

						spinnerType = parent
								.getItemAtPosition(position).toString();

						// India and International both clear all six employee fields and show
						// layout3 with submit. They differ only in whether empcompany is visible,
						// which matches validate requiring a company only for International.
						if (spinnerType.equalsIgnoreCase("India")) {
							empusername.setText("");
							emppassword.setText("");
							empEmailid.setText("");
							empHRID.setText("");
							empcompany.setText("");
							empdepartment.setText("");

							sType = "India";
							layout3.setVisibility(View.VISIBLE);
							empcompany.setVisibility(View.GONE);
							layout5.setVisibility(View.GONE);
							submit.setVisibility(View.VISIBLE);
							dealersubmit.setVisibility(View.GONE);
							customersubmit.setVisibility(View.GONE);
						} else if (spinnerType
								.equalsIgnoreCase("International")) {
							empusername.setText("");
							emppassword.setText("");
							empEmailid.setText("");
							empHRID.setText("");
							empcompany.setText("");
							empdepartment.setText("");

							sType = "International";
							layout3.setVisibility(View.VISIBLE);
							empcompany.setVisibility(View.VISIBLE);
							layout5.setVisibility(View.GONE);
							submit.setVisibility(View.VISIBLE);
							dealersubmit.setVisibility(View.GONE);
							customersubmit.setVisibility(View.GONE);

						} else if (spinnerType.equalsIgnoreCase("Please select")) {
							

							// Unlike the category reset, this branch leaves layout2 and the type
							// spinner visible so the user can still choose a type.
							layout3.setVisibility(View.GONE);
							layout4.setVisibility(View.GONE);
							layout5.setVisibility(View.GONE);
							submit.setVisibility(View.GONE);
							dealersubmit.setVisibility(View.GONE);
							customersubmit.setVisibility(View.GONE);
						}

					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});

		selectYourCategories
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {

						spinnerCategories = parent
								.getItemAtPosition(position).toString();

						// scategories holds the category in a fixed spelling because every
						// validator copies it into Dealersdetails.setCategories.
						if (spinnerCategories.equalsIgnoreCase("Employee")) {
							
							scategories = "Employee";
							condition = 1;

							layout2.setVisibility(View.VISIBLE);
							layout3.setVisibility(View.GONE);
							empcompany.setVisibility(View.GONE);
							layout4.setVisibility(View.GONE);
							layout5.setVisibility(View.GONE);
							selectYourType.setVisibility(View.VISIBLE);
							// Setting the adapter again starts selectYourType at its first "Please
							// Select" entry. That branch keeps the employee form and submit hidden
							// until India or International is chosen.
							typeAdapter
									.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
							selectYourType.setAdapter(typeAdapter);
						} else if (spinnerCategories
								.equalsIgnoreCase("Dealer")) {

							deal_username.setText("");
							deal_password.setText("");
							deal_emailid.setText("");
							deal_state.setText("");
							deal_dealercode.setText("");
							deal_dealername.setText("");
							
							scategories = "Dealer";
							// For non-employee categories sType is the literal string "null"; only
							// the Employee path sets it to India or International.
							sType = "null";
							layout2.setVisibility(View.GONE);
							layout3.setVisibility(View.GONE);
							empcompany.setVisibility(View.GONE);
							layout4.setVisibility(View.VISIBLE);
							layout5.setVisibility(View.GONE);
							submit.setVisibility(View.GONE);
							customersubmit.setVisibility(View.GONE);
							dealersubmit.setVisibility(View.VISIBLE);
							

						}else if (spinnerCategories
								.equalsIgnoreCase("Customer")) {
							
							// Customer and Public share the cus fields, layout5 and
							// customersubmit; only scategories tells the two apart when
							// customerValidation runs.
							cususername.setText("");
							cuspassword.setText("");
							cusemailid.setText("");
							cusstate.setText("");
							cuscompanyname.setText("");
							cuscontactNo.setText("");
							cusdoorNo.setText("");
							cusstreet.setText("");
							cuscity.setText("");
							cusstate.setText("");
							cuspincode.setText("");

							
							scategories = "Customer";
							sType = "null";
							layout2.setVisibility(View.GONE);
							layout3.setVisibility(View.GONE);
							empcompany.setVisibility(View.GONE);
							layout4.setVisibility(View.GONE);
							layout5.setVisibility(View.VISIBLE);
							submit.setVisibility(View.GONE);
							dealersubmit.setVisibility(View.GONE);
							customersubmit.setVisibility(View.VISIBLE);
							

						}else if (spinnerCategories
								.equalsIgnoreCase("Public")) {
							
							cususername.setText("");
							cuspassword.setText("");
							cusemailid.setText("");
							cusstate.setText("");
							cuscompanyname.setText("");
							cuscontactNo.setText("");
							cusdoorNo.setText("");
							cusstreet.setText("");
							cuscity.setText("");
							cusstate.setText("");
							cuspincode.setText("");
							
							scategories = "Public";
							sType = "null";
							layout2.setVisibility(View.GONE);
							layout3.setVisibility(View.GONE);
							empcompany.setVisibility(View.GONE);
							layout4.setVisibility(View.GONE);
							layout5.setVisibility(View.VISIBLE);
							submit.setVisibility(View.GONE);
							dealersubmit.setVisibility(View.GONE);
							customersubmit.setVisibility(View.VISIBLE);
							

						} else if (spinnerCategories
								.equalsIgnoreCase("Please select")) {
							
							// Hides every form, the type spinner and all three submit buttons.
							// This is also the first state shown, because Android reports position
							// 0 to the listener once the adapter is attached.
							layout2.setVisibility(View.GONE);
							layout3.setVisibility(View.GONE);
							layout4.setVisibility(View.GONE);
							layout5.setVisibility(View.GONE);
							selectYourType.setVisibility(View.GONE);
							submit.setVisibility(View.GONE);
							dealersubmit.setVisibility(View.GONE);
							customersubmit.setVisibility(View.GONE);
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});

		RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

		
		}catch(Exception e){
			e.printStackTrace();
		}
		// The category adapter is attached after both selection listeners have been registered, so
		// the first reported selection goes through the listener above.
		HintAdapter categoryAdapter = new HintAdapter(RegistationActivity.this, categoryList,R.layout.textview_spinner);

		categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		selectYourCategories.setAdapter(categoryAdapter);


	}

	

	/**
	 * Runs the employee checks in a fixed order: type, user name, password, email domain, email
	 * format, HR ID, company for International, then department. ntmpflag stops reporting at the
	 * first failure; when every check passes, the method fills Dealersdetails and opens the
	 * confirmation dialog.
	 */
	protected void validate() {

		username = empusername.getText().toString().trim();
		// The password is not trimmed, so surrounding spaces are kept and count toward its length;
		// the other fields are trimmed.
		password = emppassword.getText().toString();
		emailid = empEmailid.getText().toString().trim();
		hrid = empHRID.getText().toString().trim();
		company = empcompany.getText().toString().trim();
		department = empdepartment.getText().toString().trim();

		if (!TextUtils.isEmpty(emailid)) {
			Patterns.EMAIL_ADDRESS.matcher(emailid).matches();
		}
		// submit is visible only after India or International is picked, so this branch normally
		// runs and resets ntmpflag to 0, which clears the result of the previous attempt.
		if (!spinnerType.equalsIgnoreCase("Please select")) {

			ntmpflag = 0;
		} else if (spinnerType.equalsIgnoreCase("Please select")
				&& ntmpflag == 0) {
			ntmpflag = 1;
			Toast.makeText(getApplicationContext(), "Please Select Any Option",
					Toast.LENGTH_LONG).show();
		}

		if (username.length() > 0 && ntmpflag == 0) {
			ntmpflag = 0;
		} else if (username.length() <= 0 && ntmpflag == 0) {
			ntmpflag = 1;
			Toast.makeText(getApplicationContext(), "Please Fill User Name",
					Toast.LENGTH_LONG).show();
		}

		if (password.length() > 0 && ntmpflag == 0) {
			ntmpflag = 0;
		} else if (password.length() <= 0 && ntmpflag == 0) {
			ntmpflag = 1;
			Toast.makeText(getApplicationContext(), "Please Fill Password",
					Toast.LENGTH_LONG).show();
		}

		if (isEmailValid(emailid) && (emailid.endsWith("@northwind.example")
				|| emailid.endsWith("@Northwind.example")) && ntmpflag == 0) {
			emailid = empEmailid.getText().toString().trim();
			ntmpflag = 0;
		} else if (emailid.length() <= 0 && ntmpflag == 0) {
			ntmpflag = 1;
			Toast.makeText(getApplicationContext(), "Please Fill Email ID",
					Toast.LENGTH_LONG).show();
		}

		else if (isEmailValid(emailid) && !emailid.endsWith("@northwind.example")
				&& ntmpflag == 0) {
			ntmpflag = 1;
			Toast.makeText(getApplicationContext(),
					"Please Fill Northwind Email ID", Toast.LENGTH_LONG).show();
		}
		// A second pass that catches malformed text. For "abc" none of the three branches above
		// applies, since it is neither empty nor valid, so this block sets ntmpflag to 1 and puts
		// an error on the field.
		if (emailid.length() > 0 && ntmpflag == 0) {
			if (isEmailValid(empEmailid.getText().toString())) {
				ntmpflag = 0;
			} else if (!isEmailValid(empEmailid.getText().toString())) {
				ntmpflag = 1;
				Toast.makeText(getApplicationContext(),
						"Please Fill Valid Email ID", Toast.LENGTH_LONG).show();
				empEmailid.requestFocus();
				empEmailid.setError("Please fill valid Email ID");
				empEmailid.setCursorVisible(true);
			}

		} else if (emailid.length() <= 0 && ntmpflag == 0) {
			ntmpflag = 1;
			Toast.makeText(getApplicationContext(), "Please Fill Email ID",
					Toast.LENGTH_LONG).show();
		}
		// After trimming, the HR ID must be longer than two characters: "12" fails with the HR ID
		// toast, and "123" passes.
		if (hrid != null && ntmpflag == 0) {
			if (hrid.length() > 2) {
				ntmpflag = 0;
			} else if (hrid.length() <= 2 && ntmpflag == 0) {
				ntmpflag = 1;
				Toast.makeText(getApplicationContext(),
						"HR ID Should Be Above 2 Digits", Toast.LENGTH_LONG)
						.show();
			}
		} else if (hrid == null && ntmpflag == 0) {
			ntmpflag = 1;
			Toast.makeText(getApplicationContext(), "Please Fill HR ID",
					Toast.LENGTH_LONG).show();
		}

		// Company is required only when the type is International; for India this check is
		// skipped.
		if (company.length() > 0 && spinnerType.equalsIgnoreCase("International") && ntmpflag == 0) {
			ntmpflag = 0;
		} else if (company.length() <= 0 && spinnerType.equalsIgnoreCase("International") && ntmpflag == 0) {
			ntmpflag = 1;
			Toast.makeText(getApplicationContext(), "Please Fill Company",
					Toast.LENGTH_LONG).show();
		}
		if (department.length() > 0 && ntmpflag == 0) {
			ntmpflag = 0;
		} else if (department.length() <= 0 && ntmpflag == 0) {
			ntmpflag = 1;
			Toast.makeText(getApplicationContext(), "Please Fill Department",
					Toast.LENGTH_LONG).show();
		}

		// ntmpflag is still 0 here only when every check above passed.
		if (ntmpflag == 0)

		{

			try {
				 {

					// Fields the employee form does not collect are sent as the literal string
					// "null".
					dealer.setContactname("null");
					dealer.setUsername(empusername.getText().toString().trim());
					dealer.setPassword(emppassword.getText().toString());
					dealer.setEmail(empEmailid.getText().toString().trim());
					dealer.setHrID(empHRID.getText().toString().trim());
					dealer.setDepartment(empdepartment.getText().toString().trim());
					dealer.setCategories(scategories);
					dealer.setType(sType);
					dealer.setDeviceID(deviceID);

					// Only International sends the typed company; India sends "null".
					if (spinnerType.equalsIgnoreCase("International")) {
						if (company.length() > 0) {
							dealer.setCompany(empcompany.getText().toString());

						} else {
							Toast.makeText(getApplicationContext(),
									"Please Fill Company", Toast.LENGTH_LONG)
									.show();
						}
					} else {
						dealer.setCompany("null");
					}

					dealer.setDeviceID(deviceID);
					dealer.setAddress1("null");
					dealer.setAddress2("null");
					dealer.setPhonenumber("null");
					dealer.setMobilenumber("null");
					dealer.setCompanyname("null");
					dealer.setContactno("null");
					dealer.setDoorno("null");
					dealer.setStreetname("null");
					dealer.setCity("null");
					dealer.setState("null");
					dealer.setPincode("null");
					dealer.setDealercode("null");
					dealer.setDealername("null");
					// Nothing is sent yet; the request starts only when the user confirms in the
					// dialog.
					submitAlert();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * Starts registration after a network check: it shows the progress dialog, then calls
	 * UserManager.register with this activity as both arguments. Without a connection it only
	 * shows a toast, and the progress dialog stays hidden.
	 */
	private void callToService() {
		try {
			if (Common.getInstance().checkNetworkConnection(
					getApplicationContext())) {
				{
					// Shown before the request so that it is already up when onSuccess cancels it.
					mprProgressDialog.show();
					UserManager.getInstance().register(
							RegistationActivity.this, RegistationActivity.this);
				}
			} else {
				Toast.makeText(RegistationActivity.this,
						"Please check your network connection",
						Toast.LENGTH_LONG).show();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Compares the clicked view by reference with each submit button and runs the matching
	 * validator; any exception from a validator is caught here and only printed.
	 */
	@Override
	public void onClick(View v) {

		try {
			if (submit == v){
				validate();
				
			} else if (dealersubmit==v){
				dealervalidation();
			}
			else if(customersubmit==v){
				
				customerValidation();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * Checks the customer or public form with nested conditions in field order, so only the first
	 * missing or invalid field gets a toast. On success it fills Dealersdetails, marks the
	 * employee and dealer fields as "null" and opens the confirmation dialog.
	 */
	private void customerValidation() {
		try{
			username = cususername.getText().toString().trim();
			password = cuspassword.getText().toString();
			emailid = cusemailid.getText().toString().trim();
			companyname = cuscompanyname.getText().toString().trim();
			contactno = cuscontactNo.getText().toString().trim();
			doorno = cusdoorNo.getText().toString().trim();
			streetname = cusstreet.getText().toString().trim();
			city = cuscity.getText().toString().trim();
			state = cusstate.getText().toString().trim();
			pincode = cuspincode.getText().toString().trim();


			if (username.length() > 0 ) {
				
				if (password.length() > 0) {
					
					if (emailid.length() > 0 ) {
						
						if(isEmailValid(cusemailid.getText().toString())){
							
							if ((companyname.length() > 0)) {
								
								// The contact number needs more than five characters after
								// trimming: "12345" fails with the contact toast, and "123456"
								// passes. Its characters themselves are not checked.
								if(contactno.length() > 5){
									
									if(doorno.length() > 0){
										if(streetname.length() > 0 ){
											if(city.length() > 0){
												if(state.length() > 0){
													if(pincode.length() > 0){

														//Post to user manger

														dealer.setUsername(username);
														dealer.setPassword(password);
														dealer.setEmail(emailid);
														dealer.setCompanyname(companyname);
														dealer.setContactno(contactno);
														dealer.setDoorno(doorno);
														dealer.setStreetname(streetname);
														dealer.setCity(city);
														dealer.setState(state);
														dealer.setPincode(pincode);
														// Set by the category listener to Customer or
														// Public, since both categories share this form.
														dealer.setCategories(scategories);
														dealer.setType("null");
														dealer.setDeviceID(deviceID);
														dealer.setAddress1("null");
														dealer.setAddress2("null");
														dealer.setPhonenumber("null");
														dealer.setMobilenumber("null");
														dealer.setHrID("null");
														dealer.setDepartment("null");
														dealer.setCompany("null");
														dealer.setDealercode("null");
														dealer.setDealername("null");

														submitAlert();

													}else{
														Toast.makeText(getApplicationContext(), "Please Fill Pincode", Toast.LENGTH_LONG).show();
													}

												}else{
													Toast.makeText(getApplicationContext(), "Please Fill State", Toast.LENGTH_LONG).show();
												}
												
											}else{
												Toast.makeText(getApplicationContext(), "Please Fill City", Toast.LENGTH_LONG).show();
											}
										}else{
											Toast.makeText(getApplicationContext(), "Please Fill Street Name", Toast.LENGTH_LONG).show(); 
										}
									}else{
										Toast.makeText(getApplicationContext(), "Please Fill Door no", Toast.LENGTH_LONG).show();
									}
								}else{
									Toast.makeText(getApplicationContext(), "Please Fill Contact Number", Toast.LENGTH_LONG).show(); 
								}

								
							}else{
								Toast.makeText(getApplicationContext(), "Please Fill Company Name", Toast.LENGTH_LONG).show(); 

							}
						}else if(!isEmailValid(cusemailid.getText().toString())){
							
							Toast.makeText(getApplicationContext(),
									"Please Fill Valid Email ID", Toast.LENGTH_LONG).show();
							cusemailid.requestFocus();
							cusemailid.setError("Please fill valid Email ID");
							cusemailid.setCursorVisible(true);
						}
						
					
					}else{
						Toast.makeText(getApplicationContext(), "Please Fill Email ID", Toast.LENGTH_LONG).show();
					}


				}else {
					Toast.makeText(getApplicationContext(), "Please Fill Password", Toast.LENGTH_LONG).show();
				}


			}else{
				Toast.makeText(getApplicationContext(), "Please Fill User Name", Toast.LENGTH_LONG).show();
			}


		}catch (Exception e) {
			e.printStackTrace();
		}
		
	}



	/**
	 * Confirmation step shared by all three forms. setCancelable(false) stops back presses and
	 * outside touches from closing it. The positive button, labelled Cancel, sets init and closes
	 * the dialog; the negative button, labelled Submit, calls callToService.
	 */
	private void submitAlert() {

		AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
				RegistationActivity.this);
		builder.setTitle("Alert..");
		builder.setMessage("Kindly check the given details, If ok press submit.")
				.setCancelable(false)
				.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						init = 1;
						dialog.cancel();

					}
				}).setNegativeButton("Submit", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						callToService();
					}
				});

		AlertDialog alert = builder.create();

		alert.show();

	}

	/**
	 * True only when the whole text matches Android's Patterns.EMAIL_ADDRESS; a partial match is
	 * not enough.
	 */
	boolean isEmailValid(CharSequence email) {
		return Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}
	/**
	 * Checks the dealer form in this order: user name, password, email presence, email format,
	 * dealer code, dealer name and state; only the first failure gets its toast. On success it
	 * copies the values into Dealersdetails, sets the other fields to "null" and opens the
	 * confirmation dialog.
	 */
	private void dealervalidation() {
		try{
			username = deal_username.getText().toString().trim();
			password = deal_password.getText().toString();
			emailid = deal_emailid.getText().toString().trim();
			dealercode = deal_dealercode.getText().toString().trim();
			dealername = deal_dealername.getText().toString().trim();
			state = deal_state.getText().toString().trim();


			if (username != null && username.length() > 0) {
				
				if (password != null && password.length() > 0) {
					
					if (emailid != null && emailid.length() > 0) {
						
						if(isEmailValid(deal_emailid.getText().toString())){
							
						if (dealercode != null ) {
								if(dealercode.length() > 0){
									
								
								if(dealername.length() > 0 ){
									if(dealername.length() > 0){
										if(state.length() > 0){
											if(state.length() > 0){
												
												//Post to user manger

												dealer.setUsername(username);
												dealer.setPassword(password);
												dealer.setEmail(emailid);
												dealer.setDealercode(dealercode);
												dealer.setDealername(dealername);
												dealer.setState(state);
												// Set to Dealer by the category listener when this
												// form was chosen.
												dealer.setCategories(scategories);
												dealer.setType("null");
												dealer.setDeviceID(deviceID);
												dealer.setAddress1("null");
												dealer.setAddress2("null");
												dealer.setPhonenumber("null");
												dealer.setMobilenumber("null");
												dealer.setCompanyname("null");
												dealer.setContactno("null");
												dealer.setDoorno("null");
												dealer.setStreetname("null");
												dealer.setCity("null");
												dealer.setPincode("null");
												dealer.setHrID("null");
												dealer.setDepartment("null");
												dealer.setCompany("null");
												submitAlert();

											}else{
												Toast.makeText(getApplicationContext(), "State Should Be Above 8 Digits", Toast.LENGTH_LONG).show();
											}

										}else{
											Toast.makeText(getApplicationContext(), "Please Fill State", Toast.LENGTH_LONG).show();
										}
									}else{
										Toast.makeText(getApplicationContext(), "Dealer Name Should Be Above 5 Digits", Toast.LENGTH_LONG).show(); 
									}
								}else{
									Toast.makeText(getApplicationContext(), "Please Fill Dealer Name", Toast.LENGTH_LONG).show(); 
								}
								
								
								}else{
									Toast.makeText(getApplicationContext(), "Please Fill Dealer Code", Toast.LENGTH_LONG).show();
								}
								
					
							}else{
								Toast.makeText(getApplicationContext(), "Please Fill Dealer Code", Toast.LENGTH_LONG).show();
							}
						}else if(!isEmailValid(deal_emailid.getText().toString())){
							
							Toast.makeText(getApplicationContext(),
									"Please Fill Valid Email ID", Toast.LENGTH_LONG).show();
							deal_emailid.requestFocus();
							deal_emailid.setError("Please fill valid Email ID");
							deal_emailid.setCursorVisible(true);
						}
						
					}else if(emailid.length() <= 0){
						Toast.makeText(getApplicationContext(), "Please Fill Email ID", Toast.LENGTH_LONG).show();
					}


				}else {
					Toast.makeText(getApplicationContext(), "Please Fill Password", Toast.LENGTH_LONG).show();
				}


			}else {
				Toast.makeText(getApplicationContext(), "Please Fill User Name", Toast.LENGTH_LONG).show();
			}


		}catch(Exception e){
			e.printStackTrace();
			}
		
	}

	/**
	 * Cancels the progress dialog first, then treats the reply as a completed registration only
	 * when its message equals "Registered Successfully", ignoring case. Any other message is shown
	 * as a toast, and the form stays open for another attempt.
	 */
	@Override
	public void onSuccess(UserDetails details) {
		try{

		mprProgressDialog.cancel();
		if (details.message.equalsIgnoreCase("Registered Successfully")) {
			alert();
			Toast.makeText(RegistationActivity.this, details.message,
					Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(RegistationActivity.this, details.message,
					Toast.LENGTH_LONG).show();
		}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Final dialog after a successful registration. It cannot be closed without pressing Ok, so
	 * leaving this screen always goes through LoginActivity.
	 */
	private void alert() {

		AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
				RegistationActivity.this);
		builder.setTitle("Registered Successfully..");
		builder.setMessage(
				"User Name and Password will sent to registered email shortly")
				.setCancelable(false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						Intent intent = new Intent(RegistationActivity.this,
								LoginActivity.class);
						// CLEAR_TOP removes any activities above an existing LoginActivity in the
						// task. finish() then closes this screen, so back does not return to the
						// filled form.
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
						finish();
					}
				});

		AlertDialog alert = builder.create();

		alert.show();

	}

	@Override
	public void onError(String message) {

	}

}
