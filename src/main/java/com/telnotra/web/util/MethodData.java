package com.telnotra.web.util;

/**
 * Describes a setter that is called with a converted request value:
 * the setter's name, the request parameter's name and its type.
 */
public class MethodData {

  private String methodName;

  private String paramName;

  private Class paramType;

  public MethodData(String methodName, String paramName, Class paramType) {
    this.methodName = methodName;
    this.paramName = paramName;
    this.paramType = paramType;
  }

  public String getMethodName() {
    return methodName;
  }

  public String getParamName() {
    return paramName;
  }

  public Class getParamType() {
    return paramType;
  }
}
