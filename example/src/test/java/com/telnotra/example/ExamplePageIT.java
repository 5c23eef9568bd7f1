/*
 * Integration tests that drive the running web app over HTTP. fetch sends a GET to the URL in
 * PAGE, or a POST when it is given a form body, and returns the response body as text. post builds
 * that body from a page fetched earlier by copying out the page's javax.faces.ViewState value. The
 * first test checks the markup of each tag component, and the other two submit forms and check the
 * page that comes back. Each submitting test installs a fresh CookieManager first, so the session
 * cookie set by the first fetch goes out with the post that carries its view state.
 */
package com.telnotra.example;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * Fetches the example page from the running example web app.
 */
public class ExamplePageIT {

	/**
	 * Falls back to a local server when the example.url system property is unset, and every fetch
	 * goes to this one URL.
	 */
	private static final String PAGE = System.getProperty("example.url",
			"http://localhost:8080/index.jsf");

	@Test
	public void pageRendersEveryTag() throws IOException {
		// A null form makes fetch send a plain GET.
		String page = fetch(null);
		// userAddress with its select items, submit and calendar
		assertTrue(page, page.contains("name=\"houseNo\""));
		assertTrue(page, page.contains("<option value=\"IRB\">Irbid</option>"));
		assertTrue(page, page.contains("PopupCalendar"));
		// the calendar button's script looks up the calendar's own field
		Matcher calendar = Pattern.compile("_popUpCalendar\\(this,document.getElementById\\('([^']*)'\\)").matcher(page);
		// find must succeed before group(1) is read, and the && skips the group call when it
		// fails.
		assertTrue(page, calendar.find() && page.contains("<input id=\"" + calendar.group(1) + "\""));
		// helpTip and the table it draws
		assertTrue(page, page.contains("showHelpTip(event,'Pick the city"));
		assertTrue(page, page.contains("<th>One</th>"));
		// comboBox and fixedSelectOneMenu, with their items on the first render
		assertTrue(page, page.contains("new ComboBox(") && page.contains("new ComboBoxItem(\"Irbid\",\"IRB\")"));
		assertTrue(page, page.contains("new Option(\"Irbid\", \"IRB\")"));
		assertTrue(page, page.contains("writeSelectBox(menuOptionArray, \"menu\", 1,"));
	}

	@Test
	public void addressFormValidatesThenReachesTheListener() throws IOException {
		// With a default CookieManager in place, HttpURLConnection keeps the session cookie
		// between requests, and the posted view state belongs to that session.
		CookieHandler.setDefault(new CookieManager());
		// Fields shared by both posts and valid in both, so only houseNo and rooms change between
		// them.
		String address = "&streetNo=5&status=closed&cities=IRB&btnSubmit=Submit";
		// The inner fetch supplies a fresh view state. An empty houseNo and a non-numeric rooms
		// value must produce both validator messages in the returned page.
		String page = fetch(post(fetch(null), "houseNo=&rooms=many" + address));
		assertTrue(page, page.contains("Enter house no.") && page.contains("Enter rooms."));

		// Posts again from the error page, using that page's view state. ownHouse=on is what a
		// ticked checkbox sends.
		page = fetch(post(page, "houseNo=12&rooms=4&ownHouse=on" + address));
		assertTrue(page, page.contains("Address added: house 12, street 5, IRB, 4 rooms, closed"));
		// After a valid submit, the posted values are written back into the fields.
		assertTrue(page, page.contains("<input name=\"houseNo\" type=\"text\" value=\"12\""));
		assertTrue(page, page.contains("<option value=\"IRB\" selected=\"true\">"));
	}

	@Test
	public void helpTipTableTakesADeleteClick() throws IOException {
		CookieHandler.setDefault(new CookieManager());
		String page = fetch(null);
		Matcher delete = Pattern.compile("name=\"(_image:btnDel:row:\\d+:col:0:\\$)\"").matcher(page);
		String last = null;
		// Only the last match is kept, so the click lands on the delete image of the final row.
		while (delete.find()) {
			last = delete.group(1);
		}
		// a browser posts the form's fields with the clicked image's coordinates
		page = fetch(post(page, "houseNo=&streetNo=&rooms=&status=open&cities=AMM&"
				+ URLEncoder.encode(last + ".x", "UTF-8") + "=3&" + URLEncoder.encode(last + ".y", "UTF-8") + "=3"));
		// The table still renders after the click was handled.
		assertTrue(page, page.contains("<th>One</th>"));
	}

	/** The form's post of the given fields, with the page's view state. */
	private static String post(String page, String fields) throws IOException {
		// The captured value ends at the first double quote.
		Matcher state = Pattern.compile("name=\"javax.faces.ViewState\" id=\"javax.faces.ViewState\" value=\"([^\"]*)\"")
				.matcher(page);
		// With no view state on the page, the test fails and reports the whole page.
		assertTrue(page, state.find());
		// The view state is URL-encoded because it is sent inside an
		// application/x-www-form-urlencoded body.
		return "form_SUBMIT=1&" + fields + "&javax.faces.ViewState="
				+ URLEncoder.encode(state.group(1), "UTF-8");
	}

	private static String fetch(String form) throws IOException {
		// Opens a new connection on each call. Calling getOutputStream after setDoOutput(true)
		// turns the request into a POST.
		HttpURLConnection connection = (HttpURLConnection) new URL(PAGE).openConnection();
		if (form != null) {
			connection.setDoOutput(true);
			OutputStream body = connection.getOutputStream();
			body.write(form.getBytes("UTF-8"));
			body.close();
		}
		// Any status other than 200 fails the test before the body is read.
		assertTrue(connection.getResponseCode() == 200);
		InputStream in = connection.getInputStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		// read returns -1 at the end of the stream, which ends the loop.
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		in.close();
		// ISO-8859-1 maps each byte to exactly one char, so decoding never fails. Every string the
		// tests search for is ASCII.
		return out.toString("ISO-8859-1");
	}
}
