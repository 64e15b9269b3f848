/*
 * Keeps the user's registration and login values as public string fields behind one lazily created
 * instance, so every caller of getInstance reads and overwrites the same values. Each setter
 * stores its argument unchanged, with no checks, and the fields can also be written directly. A
 * field never set stays null, and a value stored for one request stays until something overwrites
 * it.
 */
package com.common.texspec.texspec_bb;

/**
 * The one set of user details that the screens fill and Config sends to the web service.
 */
public class Dealersdetails {

	private static Dealersdetails instance=null;

	/**
	 * All these start null. Because the object is shared, a value left from an earlier form stays
	 * here until overwritten, so later readers can still see it.
	 */
	public String deviceID, username, password, dealername, contactname, Address1, Address2,
			City, State, pincode, Phonenumber, Mobilenumber, Email, hrID, department, company,
			dealercode, doorno, companyname, contactno, streetname, categories, type;

	// the project code sent as <Project>
	public String project = "BB";

	/**
	 * Creates the object on the first call and returns that same object on every later call;
	 * nothing in this class replaces or clears it.
	 */
	public static Dealersdetails getInstance() {
		if (instance == null) {
			instance = new Dealersdetails();
		}
		return instance;
	}

	/**
	 * Each setter below assigns its argument exactly as given, null and empty strings included.
	 */
	public void setDeviceID(String deviceID) {
		this.deviceID = deviceID;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setDealername(String dealername) {
		this.dealername = dealername;
	}

	public void setContactname(String contactname) {
		this.contactname = contactname;
	}

	public void setAddress1(String Address1) {
		this.Address1 = Address1;
	}

	public void setAddress2(String Address2) {
		this.Address2 = Address2;
	}

	public void setCity(String City) {
		this.City = City;
	}

	public void setState(String State) {
		this.State = State;
	}

	public void setPincode(String pincode) {
		this.pincode = pincode;
	}

	public void setPhonenumber(String Phonenumber) {
		this.Phonenumber = Phonenumber;
	}

	public void setMobilenumber(String Mobilenumber) {
		this.Mobilenumber = Mobilenumber;
	}

	public void setEmail(String Email) {
		this.Email = Email;
	}

	public void setHrID(String hrID) {
		this.hrID = hrID;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public void setDealercode(String dealercode) {
		this.dealercode = dealercode;
	}

	public void setDoorno(String doorno) {
		this.doorno = doorno;
	}

	public void setCompanyname(String companyname) {
		this.companyname = companyname;
	}

	public void setContactno(String contactno) {
		this.contactno = contactno;
	}

	public void setStreetname(String streetname) {
		this.streetname = streetname;
	}

	public void setCategories(String categories) {
		this.categories = categories;
	}

	public void setType(String type) {
		this.type = type;
	}
}
