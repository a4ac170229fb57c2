/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.ixtetia;

public class DataBindingTriggerClass {}
