/*
 * Renders HTML form controls and inline JavaScript for custom JSF components, writing through the
 * given ResponseWriter either element by element or as one prebuilt string. Most input encoders
 * share one sequence: start the element, let putCommonAttributes add id, name and type to the
 * caller's attribute table, write every non-null entry with writeAttributes, then close the
 * element. The select, combo box and calendar encoders instead build their markup or script in a
 * StringBuffer, passing item labels and values through escapeJavaScript or escapeAttribute first.
 * The remaining helpers bind component properties, fill beans from request parameters and reset or
 * render components directly.
 */
package com.telnotra.web.util;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.component.UISelectItems;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.model.SelectItem;
import javax.faces.webapp.UIComponentTag;

public class ComponentUtils {
  /**
 * This method sets a property for a component where the value for the
 * property is either an EL expression or a literal value.  It is necessary
 * to avoid NullPointerExceptions when passing in a null value to set a
 * property of a component.
 * @param component UIComponent object
 * @param name String object
 * @param value String object
 */
public static void setValueBinding (UIComponent component, String name,
    String value) {
  // A null value is ignored, so an existing attribute or binding for this name is left as it is.
  if( value != null) {
    // An expression such as "#{bean.name}" becomes a value binding that is evaluated on each
    // access, while any other text is stored once as a literal attribute.
    if(UIComponentTag.isValueReference(value)) {
    	component.setValueBinding(name, 
    	    FacesContext.getCurrentInstance().getApplication().createValueBinding(value));
    } else {
      component.getAttributes().put(name, value);
    }
  }
}

/**
 * Calls one setter per MethodData entry, each with a request value converted to that entry's
 * parameter type, and returns the same object it was given.
 */
public static Object fillObject(Object object, List allParams)
{
  // The try block wraps the whole loop, so the first failing lookup or call prints its stack trace
  // and ends the loop, leaving the setters already called applied.
  try {
    Class cls = object.getClass();
    Method method = null;

    for(int i = 0; i < allParams.size(); i++)
    {
      MethodData methodData = (MethodData)allParams.get(i);
      String methodName = methodData.getMethodName();
      String paramName = methodData.getParamName();
      Class paramType = methodData.getParamType();
      // For example, an entry with setName, name and String.class reads the request parameter name
      // as a String and calls setName with it.
      Object paramValue = FacesUtils.getValueFromRequest(paramType, paramName);
      Class[] paramsForMethod = new Class[1];
      paramsForMethod[0] = paramType;
      // getMethod finds only public methods whose single parameter type matches paramType exactly.
      method = cls.getMethod(methodName, paramsForMethod);
      Object[] paramsVals = new Object[1];
      paramsVals[0] = paramValue;
      //Invoke
      method.invoke(object,paramsVals);
    }
  } catch(NoSuchMethodException nsme) {
    nsme.printStackTrace();
  } catch(InvocationTargetException inve) {
    inve.printStackTrace();
  } catch(IllegalAccessException iae) {
    iae.printStackTrace();
  }
  return object;
}

public static UIInput getUIInput(String clientId)
{
  // The returned input belongs to no view tree, and its client id is the given string whatever
  // context is passed.
  return new UIInput()
  {

    public String getClientId(FacesContext context)
    {
      return clientId;
    }
  };
}

public static void encodeInputField(UIComponent component,
                               ResponseWriter writer, String compId,
                                    Hashtable componentAttributes)
    throws IOException
{
  writer.startElement("input", component);
  // putCommonAttributes fills the caller's table in place, or a new one when it is null, so the
  // reassignment is needed for the null case.
  componentAttributes = ComponentUtils.putCommonAttributes(writer, compId,
      "text", componentAttributes);
  writeAttributes(writer, componentAttributes);
  writer.endElement("input");
}

public static void encodeInputHidden(UIComponent component,
                                     ResponseWriter writer, String compId,
                                     Hashtable componentAttributes)
    throws IOException
{
  writer.startElement("input", component);
  componentAttributes = ComponentUtils.putCommonAttributes(writer, compId,
      "hidden", componentAttributes);
  writeAttributes(writer, componentAttributes);
  writer.endElement("input");
}

public static void encodePasswordField(UIComponent component,
                                    ResponseWriter writer, String compId,
                                    Hashtable componentAttributes)
    throws IOException
{
  writer.startElement("input", component);
  componentAttributes = ComponentUtils.putCommonAttributes(writer, compId,
      "password", componentAttributes);
  writeAttributes(writer, componentAttributes);
  writer.endElement("input");
}

public static void encodeImageField(UIComponent component, 
                                    ResponseWriter writer, String compId,
                                    Hashtable componentAttributes)
    throws IOException
{
  writer.startElement("input", component);
  componentAttributes = putCommonAttributes(writer, compId, 
      "image", componentAttributes);
  writeAttributes(writer, componentAttributes);
  writer.endElement("input");
}

public static void encodeOutputText(UIComponent component, 
                                    ResponseWriter writer, String compId, 
                                    Hashtable componentAttributes)
    throws IOException
{
  // The span's text is compId itself, and it gets only the caller's attributes, with no id or
  // name.
  writer.startElement("span", component);
  writeAttributes(writer, componentAttributes);
  writer.writeText(compId, compId);
  writer.endElement("span");
}

public static void encodeSubmitButton(UIComponent component,
                               ResponseWriter writer, String compId,
                               String value, Hashtable componentAttributes)
    throws IOException
{
  writer.startElement("input", component);
  componentAttributes = putCommonAttributes(writer, compId,
      "submit", componentAttributes);
  writeAttributes(writer, componentAttributes);
  writer.endElement("input");
}

/**
 * encodeButton Encodes a button html element.
 * @param component UIComponent the component that will be used to extract
 * information about the application context and id.
 * @param writer ResponseWriter where the html element will be encoded.
 * @param compId String with the id of the button.
 * @param value String, not used
 * @param componentAttributes Hashtable with the additional attributes
 * of the component.
 * @param onClickJavaScript String the javascript to associate to the
 * "onClick" event.
 * @throws IOException if writing to the response fails.
 */
public static void encodeButton(UIComponent component,
                               ResponseWriter writer, String compId,
                               String value, Hashtable componentAttributes,
                               String onClickJavaScript)
    throws IOException
{
  writer.startElement("input", component);
  // Attributes must be written after startElement and before any content, so onClick goes out
  // first and the common attributes follow.
  writer.writeAttribute("onClick", onClickJavaScript, "onClick");
  componentAttributes = ComponentUtils.putCommonAttributes(writer, compId,
      "button", componentAttributes);
  writeAttributes(writer, componentAttributes);
  writer.endElement("input");
}

public static void encodeSelectOneMenu(UIComponent component,
                               ResponseWriter writer, String compId,
                               Hashtable componentAttributes, UISelectItems items,
                               String selectedValue)
    throws IOException
{
  writer.startElement("select", component);
  // The same id, name and size entries are put into the caller's table, so that table keeps them
  // after the call.
  if(componentAttributes == null)
  {
    componentAttributes = new Hashtable();
  }
  componentAttributes.put("id", compId);
  componentAttributes.put("name", compId);
  // A size of 1 renders the select as a single-line drop-down.
  componentAttributes.put("size", "1");

  writeAttributes(writer, componentAttributes);
  // Option elements must be written after the select's attributes and before endElement.
  putItems(component, writer, items, selectedValue);
  writer.endElement("select");
}

public static void encodeCheckBox(UIComponent component,
                               ResponseWriter writer, String compId,
                               Hashtable componentAttributes, String value,
                                  boolean isChecked)
    throws IOException
{
  writer.startElement("input", component);
  componentAttributes = ComponentUtils.putCommonAttributes(writer, compId,
      "checkbox", componentAttributes);
  if(isChecked == true)
  {
    // The flag is added to the caller's table, so a table reused for the next checkbox still
    // carries it.
    componentAttributes.put("checked", "true"); // TODO: Check against actual checked
    // property.
  }
  writeAttributes(writer, componentAttributes);
  // The text is written after the attributes, so it follows the input element.
  writer.writeText(value, value);
  writer.endElement("input");
}

public static void encodeSelectOneRadio(UIComponent component,
                              ResponseWriter writer, String compId,
                              Hashtable componentAttributes, String value,
                              boolean isChecked)
   throws IOException
{
  writer.startElement("input", component);
  componentAttributes = ComponentUtils.putCommonAttributes(writer, compId,
      "radio", componentAttributes);
  if(isChecked == true)
  {
    componentAttributes.put("checked", "true");
  }

  writeAttributes(writer, componentAttributes);
  writer.writeText(value, value);
  writer.endElement("input");
}

public static void encodeInputCalendarAsPopup(UIComponent component,
                                              ResponseWriter writer,
                                              String compId,
                                              String value, String dateFormat,
                                              String javaScriptFile)
                                              throws IOException
{
  StringBuffer buffer = new StringBuffer();
  // A blank value or the literal text null both produce an empty field.
  if(value == null || value.trim().length() == 0 || value.trim().equals("null"))
  {
    value = "";
  }
  // Only the value is escaped here, and compId is used as the field's name.
  buffer.append("<input type=\"text\" name=\"" + compId + "\"" +
                " value=\"" + escapeAttribute(value) + "\"" +
                " size=\"17\"" + "/>");
  buffer.append("<script type=\"text/javascript\">");
  buffer.append("<!-- ");
  buffer.append(" jscalendarMonthName = new Array(\"January\",\"February\",\"March\",\"April\",\"May\",\"June\",\"July\",\"August\",\"September\",\"October\",\"November\",\"December\"); ");
  buffer.append(" jscalendarDayName = new Array(\"Sun\",\"Mon\",\"Tue\",\"Wed\",\"Thu\",\"Fri\",\"Sat\");jscalendarStartAt = 0; ");
  buffer.append(" //--> ");
  buffer.append(" </script>");
  // The button passes the field found by compId and the date format to jscalendarPopUpCalendar,
  // and javaScriptFile is written as the button's class.
  buffer.append(" <input type='button' onclick='jscalendarPopUpCalendar(this,this.form.elements[\"" + compId +
                "\"],\"" + dateFormat + "\")' value='...' class='" + javaScriptFile + "' /> ");
  writer.write(buffer.toString());
}

// Escapes the characters that would end an html attribute value or open markup.
private static String escapeAttribute(String text)
{
  // Each of the five characters is replaced by its entity and all others pass through, so a"b<c
  // becomes a&quot;b&lt;c.
  StringBuffer escaped = new StringBuffer();
  for(int i = 0; i < text.length(); i++)
  {
    char c = text.charAt(i);
    switch(c)
    {
      case '&': escaped.append("&amp;"); break;
      case '"': escaped.append("&quot;"); break;
      case '\'': escaped.append("&#39;"); break;
      case '<': escaped.append("&lt;"); break;
      case '>': escaped.append("&gt;"); break;
      default: escaped.append(c);
    }
  }
  return escaped.toString();
}

// create select item
public static void encodeFixedSelectOneMenu(ResponseWriter writer, UISelectItems items,
                                            String selectName, String positionNo,
                                            String onChangeJScript, String selectedValue,
                                            String hiddenFormName, String formName)
                                            throws IOException
{
  StringBuffer buffer = new StringBuffer();
  // The script array is named after the select, so a select named city gets cityOptionArray.
  String optionArrayName = selectName + "OptionArray";

  buffer.append(encodeScriptTag());

  buffer.append(" var " + optionArrayName + " = new Array(); ");
  putItemsForFixedSelectOneMenu(buffer, items, optionArrayName, selectedValue);

  // The onchange handler first stores the chosen option value through
  // setFixedSelectOneMenuSelectedValue under hiddenFormName and then runs onChangeJScript;
  // positionNo and formName are inserted without quotes and so are read as script expressions.
  buffer.append(" writeSelectBox(" + optionArrayName + ", \"" +
                selectName + "\", " + positionNo + ", " +
                "\"" + "setFixedSelectOneMenuSelectedValue( '" + hiddenFormName +
                "', this.options[this.selectedIndex].value );" + onChangeJScript + "\"" +
                ", \"" + "" + "\", " +
                formName  + ");");

  buffer.append(encodeScriptEndTag());

  writer.write(buffer.toString());
}

public static void encodeComboBox(ResponseWriter writer, UISelectItems items,
                                  String controlJScriptVar, String listId,
                                  String controlId, String textName,
                                  String width, String height)
                                  throws IOException
{
  StringBuffer buffer = new StringBuffer();

  buffer.append(encodeScriptTag());

  // The control is assigned to the script variable named by controlJScriptVar, and that name is
  // also passed as its first argument.
  buffer.append(controlJScriptVar + " = new ComboBox( \"" +
                controlJScriptVar + "\",\"\", \"" +
                width + "\", \"" +  height + "\");"); // Empty name menuId
  buffer.append(controlJScriptVar + ".add( ");

  StringBuffer bufferItems = new StringBuffer();
  if(items != null)
  {
    // The items' value must be a List of SelectItem, and each item value must be non-null because
    // toString is called on it.
    List itemList = (List)items.getValue();

    for(int i = 0; i < itemList.size(); i++)
    {
      SelectItem selectItem = (SelectItem)itemList.get(i);
      bufferItems.append(" new ComboBoxItem(\"" + escapeJavaScript(selectItem.getLabel()) +
                                      "\",\"" + escapeJavaScript(selectItem.getValue().toString()) +"\")," );
    }
  }

  // Each item ends with a comma, so the last one is removed to keep the argument list valid: two
  // items give add( a, b) rather than add( a, b,). With no items the call becomes add( ).
  if(bufferItems.toString().endsWith(","))
  {
    bufferItems.setLength(bufferItems.length()-1);
  }

  buffer.append(bufferItems);
  buffer.append(");");

  buffer.append(encodeScriptEndTag());

  writer.write(buffer.toString());
}

/**
 * Does nothing for a null or empty table.
 */
protected static void writeAttributes(ResponseWriter writer, Hashtable attributes)
    throws IOException
{
  Object key = null;
  Object value = null;
  if(attributes == null || attributes.size() == 0)
  {
    return;
  }
  // Hashtable enumeration has no fixed order, so the order of attributes in the output can differ
  // from the order they were put in.
  Enumeration keys = attributes.keys();

  while(keys.hasMoreElements())
  {
    key = keys.nextElement();
    value = attributes.get(key);
    if(value != null)
    {
      writer.writeAttribute(key.toString(), value.toString(), key.toString());
    }
  }
}

/**
 * A null value leaves any existing attribute under the key unchanged.
 */
public static void putAttribute(UIComponent component, Object key, Object value)
{
  if(value != null)
  {
    component.getAttributes().put(key, value);
  }
}

public static void putAttribute(Hashtable table, Object key, Object value)
{
  if(table != null && value != null)
  {
    table.put(key, value);
  }
}

// TODO: Create a useful helper class and move it there.
private static void putItems(UIComponent component,
                           ResponseWriter writer, UISelectItems items, String selectedValue)
    throws IOException
{

  if(items != null)
  {
    List itemList = (List)items.getValue();

    // One option element is written for each item, in list order.
    for(int i = 0; i < itemList.size(); i++)
    {
      SelectItem selectItem = (SelectItem)itemList.get(i);
      writer.startElement("option", component);
      writer.writeAttribute("value", selectItem.getValue(), "value");
      //TODO: Possible problems with decimal types equality.
      if(selectItem.getValue().toString().equals(selectedValue))
      {
        writer.writeAttribute("selected", "true", "selected");
      }
      writer.writeText(selectItem.getLabel(), selectItem.getLabel());
      writer.endElement("option");
    }
  }
}

// TODO: Create a useful helper class and move it there.
private static void putItemsForFixedSelectOneMenu(StringBuffer buffer,
                                                  UISelectItems items,
                                                  String nameOfArray,
                                                  String selectedValue)
{

  if(items != null)
  {
    List itemList = (List)items.getValue();

    // The array index i follows list order, so the options keep the order of the items.
    for(int i = 0; i < itemList.size(); i++)
    {
      SelectItem selectItem = (SelectItem)itemList.get(i);
      //TODO: Possible problems with decimal types equality.
      if(selectedValue != null && selectItem.getValue().toString().
         trim().equals(selectedValue.trim()))
      {
        // The four-argument Option passes an empty string as defaultSelected, which script treats
        // as false, and the text selected as the selected flag, which it treats as true.
        buffer.append(nameOfArray + "[" + i + "] = new Option(\"" +
                      escapeJavaScript(selectItem.getLabel()) + "\", \"" +
                      escapeJavaScript(selectItem.getValue().toString()) + "\", " +
                      "\"" + "\"" + "," +
                      "\"" + "selected" + "\"); ");
      } else
      {
        buffer.append(nameOfArray + "[" + i + "] = new Option(\"" +
                      escapeJavaScript(selectItem.getLabel()) + "\", \"" +
                      escapeJavaScript(selectItem.getValue().toString()) + "\"); ");
      }
    }
  }
}

// Escapes text for use inside a quoted javascript string within a script element.
private static String escapeJavaScript(String text)
{
  // A null text yields the bare word null, which appears as the string "null" inside the
  // surrounding quotes.
  if(text == null)
  {
    return "null";
  }
  StringBuffer escaped = new StringBuffer();
  for(int i = 0; i < text.length(); i++)
  {
    char c = text.charAt(i);
    // Control characters, quotes, backslash, markup characters and the two line-separator
    // characters are written as escapes, so the text can neither end the quoted string nor close
    // the script element.
    if(c < 0x20 || c == '\\' || c == '"' || c == '\'' || c == '<' || c == '>'
       || c == '&' || c == '/' || c == '\u2028' || c == '\u2029')
    {
      String hex = Integer.toHexString(c);
      escaped.append("\\u");
      for(int j = hex.length(); j < 4; j++)
      {
        escaped.append('0');
      }
      escaped.append(hex);
    } else
    {
      escaped.append(c);
    }
  }
  return escaped.toString();
}

/**
 * Always overwrites id, name and type, so entries the caller put under these keys are replaced,
 * and name always equals id.
 */
private static Hashtable putCommonAttributes(ResponseWriter writer, String id,
                            String type, Hashtable componentAttributes)
    throws IOException
{
  if(componentAttributes == null)
  {
    componentAttributes = new Hashtable();
  }
  componentAttributes.put("id", id);
  componentAttributes.put("name", id);
  componentAttributes.put("type", type);
  return componentAttributes;
}

public static void resetInputField(FacesContext context, String id)
{
  // findComponent resolves the id from the view root, so it must be a path the root can find.
  UIComponent uiComp = context.getViewRoot().findComponent(id);
  if(uiComp != null && uiComp instanceof UIInput)
  {
    ((UIInput)uiComp).setValue("");
  }
}

public static void addComponent(FacesContext context, String id,
                                UIComponent parentComp,
                                UIComponent newComp) throws IOException
{
  // With a null id the component keeps whatever id it already has.
  if(id != null)
  {
    newComp.setId(id);
  }

  // Only the parent reference is set here, which lets the component resolve its client id through
  // its ancestors, and encodeBegin then encodeEnd write it into the response at once, without
  // encoding any children.
  newComp.setParent(parentComp);
  newComp.encodeBegin(context);
  newComp.encodeEnd(context);
}

private static String encodeScriptTag()
{
  // Begins a script block whose body callers append, so each use must be followed by
  // encodeScriptEndTag.
  return "<script type=\"text/javascript\"> ";
}

private static String encodeScriptEndTag()
{
  return "</script>";
}

}
