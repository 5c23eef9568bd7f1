/*
 * Checks that UIUserAddress2 writes its label, a text input filled from the posted request value,
 * and a submit button, using MyFaces renderers registered on the test render kit. A second
 * instance without a style attribute writes its label as bare text.
 */
package com.telnotra.faces.custom.useraddress;

import com.telnotra.FacesTestCase;

import javax.faces.component.UIForm;

import org.apache.myfaces.renderkit.html.HtmlButtonRenderer;
import org.apache.myfaces.renderkit.html.HtmlTextRenderer;

public class UIUserAddress2Test extends FacesTestCase {

	public UIUserAddress2Test(String name) {
		super(name);
	}

	public void testEncodesLabelPostedInputAndButton() throws Exception {
		// The component's children use these output, input and command renderer types, so the test
		// render kit needs a renderer registered for each.
		renderKit.addRenderer("javax.faces.Output", "javax.faces.Text",
				new HtmlTextRenderer());
		renderKit.addRenderer("javax.faces.Input", "org.apache.myfaces.Text",
				new org.apache.myfaces.renderkit.html.ext.HtmlTextRenderer());
		renderKit.addRenderer("javax.faces.Command", "javax.faces.Button",
				new HtmlButtonRenderer());
		// Posted under the client id form:houseNo because the component sits inside the form whose
		// id is form. The ampersand must come back escaped as &amp;.
		request.addParameter("form:houseNo", "12 & B");
		UIForm form = new UIForm();
		form.setId("form");
		facesContext.getViewRoot().getChildren().add(form);
		UIUserAddress2 address = new UIUserAddress2();
		address.getAttributes().put("style", "label");
		form.getChildren().add(address);

		address.encodeBegin(facesContext);

		String html = output.toString();
		assertTrue(html, html.matches("(?s).*<span[^>]* class=\"label\"[^>]*>House No\\.</span>.*"));
		assertTrue(html, html.matches("(?s).*<input[^>]* name=\"form:houseNo\"[^>]* value=\"12 &amp; B\".*"));
		assertTrue(html, html.matches("(?s).*<input[^>]* name=\"form:[^\"]*\"[^>]* type=\"submit\" value=\"Add\".*"));

		// Clears the output. The second instance has no style attribute, so no span wraps its
		// label.
		output.getBuffer().setLength(0);
		address = new UIUserAddress2();
		form.getChildren().add(address);
		address.encodeBegin(facesContext);
		assertTrue(output.toString(), output.toString().startsWith("House No.<input"));
	}
}
