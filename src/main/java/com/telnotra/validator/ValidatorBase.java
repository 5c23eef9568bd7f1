package com.telnotra.validator;

/**
 * ValidatorBase Base class that must be extended by
 * all validators.
 */
public abstract class ValidatorBase
{

  /** The list of failure messages, if empty
   * the validation was successful */
  protected String[] failureMessages;

  public ValidatorBase()
  {
    failureMessages = new String[0];
  }

  /**
   * validate Validation method to be implemented by
   * client validators.
   * @return boolean indicating if the contents are valid.
   */
  protected abstract boolean validate();

  /**
   * getFailureMessages Provides access to the failure messages
   * produced by a validation.
   * @return String[] with the failure messages, array size 0
   * indicates that no failure messages were produced.
   */
  public String[] getFailureMessages()
  {
    return failureMessages;
  }
  
}
