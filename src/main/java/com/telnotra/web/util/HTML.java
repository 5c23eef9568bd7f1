package com.telnotra.web.util;

import java.io.IOException;
import java.util.Hashtable;

import javax.faces.component.UIComponent;
import javax.faces.context.ResponseWriter;

/**
 * This class has helper methods to write html elements.
 */
public class HTML {

/**
 * Starts the element and writes its non-null attributes.
 */
public static void startElement(UIComponent component, ResponseWriter writer,
                                String name, Hashtable attributes)
    throws IOException
{
  writer.startElement(name, component);
  ComponentUtils.writeAttributes(writer, attributes);
}

}
