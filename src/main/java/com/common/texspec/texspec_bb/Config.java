/*
 * Builds the Base64 request bodies sent to the web service. Each builder reads the shared
 * Dealersdetails singleton, escapes every field through xmlText, and formats the fields into a
 * DealerData XML document whose declaration says utf-16. It then encodes that text as UTF-16LE
 * bytes and Base64. The singleton's fields must therefore be filled before a builder is called,
 * and serverURL is the base that service method names are appended to.
 */
package com.common.texspec.texspec_bb;

import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;

public class Config {
	
	/**
	 * Base address that NetworkManager appends a method name such as CheckBBLogin to, so it must
	 * keep its trailing slash.
	 */
	public static String serverURL = "https://api.service.example/texspecwebconnect/Texspec_Android_Service.svc/";

	/**
	 * Escapes the five XML special characters so field text cannot break the markup; for example
	 * A<B&C becomes A&lt;B&amp;C. A null value returns null, which String.format then prints as
	 * the word null.
	 */
	private static String xmlText(Object value)
	{
		if (value == null)
			return null;
		String text = String.valueOf(value);
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&apos;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	public static String loginRequest()
	{
		String encodedString=null;
		String requestXml;
		Dealersdetails dealersdata = Dealersdetails.getInstance();
		Log.d("deviceid",dealersdata.deviceID);
		
		 requestXml = String.format(
				"<?xml version=\"1.0\" encoding=\"utf-16\"?>\r\n"
				+ "<DealerData xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">\r\n"
				+ "  <UserName>%s</UserName>\r\n  <Password>%s</Password>\r\n  <DeviceID>%s</DeviceID>\r\n  <Project>%s</Project>\r\n</DealerData>",
				xmlText(dealersdata.username),xmlText(dealersdata.password),xmlText(dealersdata.deviceID),xmlText(dealersdata.project));
		 
		 try {
				// UTF-16LE gives two bytes per char with no byte order mark, so '<' becomes 3C 00,
				// in line with the utf-16 declaration in the XML header.
				byte[] data = requestXml.getBytes("UTF-16LE"); 
				// Base64.DEFAULT wraps the output into lines with newline characters. If encoding
				// throws, the method returns null instead of a payload.
				encodedString =Base64.encodeToString(data, Base64.DEFAULT).toString();

			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				encodedString = null;
				
			}
		return encodedString;
		}
	public static String registrationRequest()
	{
		String encodedString=null;
		String requestXml;
		Dealersdetails dealersdata = Dealersdetails.getInstance();
		
		 // The arguments are positional and fill 28 placeholders: 24 come from the singleton, and
		 // the last four (Market, Country, FieldOne, FieldTwo) are sent as the literal text null.
		 // The template itself wraps the ZipCode and ContactNo values in single quotes.
		 requestXml = String.format(
				"<?xml version=\"1.0\" encoding=\"utf-16\"?>\r\n"
						+ "<DealerData xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">\r\n"
						+ "  <DealerName>%s</DealerName>\r\n  <UserName>%s</UserName>\r\n  <PassWord>%s</PassWord>\r\n  <ContactName>%s</ContactName>\r\n"
						+ "  <Address1>%s</Address1>\r\n  <Address2>%s</Address2>\r\n  <City>%s</City>\r\n  <State>%s</State>\r\n  <ZipCode>'%s'</ZipCode>\r\n"
						+ "  <PhoneNumber1>%s</PhoneNumber1>\r\n  <MobileNumber>%s</MobileNumber>\r\n"
						+ "  <Email>%s</Email>\r\n  <DeviceID>%s</DeviceID>\r\n  <HRID>%s</HRID>\r\n  <Department>%s</Department>\r\n  <Company>%s</Company>\r\n"
						+ "  <DealerCode>%s</DealerCode>\r\n  <DoorNo>%s</DoorNo>\r\n  <CompanyName>%s</CompanyName>\r\n  <ContactNo>'%s'</ContactNo>\r\n"
						+ "  <StreetName>%s</StreetName>\r\n  <Categories>%s</Categories>\r\n  <Type>%s</Type>\r\n  <Project>%s</Project>\r\n  <Market>%s</Market>\r\n"
						+ "  <Country>%s</Country>\r\n  <FieldOne>%s</FieldOne>\r\n  <FieldTwo>%s</FieldTwo>\r\n</DealerData>",xmlText(dealersdata.dealername),xmlText(dealersdata.username),xmlText(dealersdata.password)
						,xmlText(dealersdata.contactname),xmlText(dealersdata.Address1),xmlText(dealersdata.Address2),xmlText(dealersdata.City),xmlText(dealersdata.State),xmlText(dealersdata.pincode),xmlText(dealersdata.Phonenumber),xmlText(dealersdata.Mobilenumber),
						xmlText(dealersdata.Email),xmlText(dealersdata.deviceID),xmlText(dealersdata.hrID),xmlText(dealersdata.department),xmlText(dealersdata.company),xmlText(dealersdata.dealercode),xmlText(dealersdata.doorno),xmlText(dealersdata.companyname),
						xmlText(dealersdata.contactno),xmlText(dealersdata.streetname),xmlText(dealersdata.categories),xmlText(dealersdata.type),xmlText(dealersdata.project),"null","null","null","null");
		 
		 try {
				byte[] data = requestXml.getBytes("UTF-16LE"); 
				encodedString =Base64.encodeToString(data, Base64.DEFAULT).toString();

			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				encodedString = null;
				
			}
		return encodedString;
		}
}
