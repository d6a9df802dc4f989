/*
 * An empty type with no fields, which Gson writes as {}.
 */
package com.renvetra.core.login.entity;

public class UserExecute {

}
