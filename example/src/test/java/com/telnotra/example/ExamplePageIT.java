package com.telnotra.example;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;

/**
 * Fetches the example page from the running example web app.
 */
public class ExamplePageIT {

	private static final String PAGE = System.getProperty("example.url",
			"http://localhost:8080/index.jsf");

	@Test
	public void pageRendersEveryTag() throws IOException {
		String page = fetch();
		// userAddress with its select items, submit and calendar
		assertTrue(page, page.contains("name=\"houseNo\""));
		assertTrue(page, page.contains("<option value=\"IRB\">Irbid</option>"));
		assertTrue(page, page.contains("PopupCalendar"));
		// helpTip and the table it draws
		assertTrue(page, page.contains("showHelpTip(event,'Pick the city"));
		assertTrue(page, page.contains("<th>One</th>"));
		// comboBox and fixedSelectOneMenu
		assertTrue(page, page.contains("new ComboBox("));
		assertTrue(page, page.contains("writeSelectBox(menuOptionArray, \"menu\", 1,"));
	}

	private static String fetch() throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(PAGE).openConnection();
		assertTrue(connection.getResponseCode() == 200);
		InputStream in = connection.getInputStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		in.close();
		return out.toString("ISO-8859-1");
	}
}
