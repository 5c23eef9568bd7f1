package com.telnotra;

import java.io.StringWriter;

import org.apache.myfaces.shared_impl.renderkit.html.HtmlResponseWriterImpl;
import org.apache.shale.test.base.AbstractJsfTestCase;

/**
 * A FacesContext on a request, with MyFaces' response writer on a string.
 */
public abstract class FacesTestCase extends AbstractJsfTestCase {

	protected StringWriter output;

	public FacesTestCase(String name) {
		super(name);
	}

	protected void setUp() throws Exception {
		super.setUp();
		output = new StringWriter();
		// Components render into output, so tests read their markup from it. Clear it with
		// output.getBuffer().setLength(0) between renders.
		facesContext.setResponseWriter(new HtmlResponseWriterImpl(output,
				"text/html", "UTF-8"));
	}

	/** Posts a parameter, seen by the servlet request and the external context alike. */
	protected void post(String name, String value) {
		// Both are filled because code under test may read either the servlet request or the
		// external context's parameter map.
		request.addParameter(name, value);
		externalContext.addRequestParameterMap(name, value);
	}
}
