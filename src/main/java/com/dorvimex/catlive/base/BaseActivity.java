/*
 * An Activity subclass that adds no members of its own.
 */
package com.dorvimex.catlive.base;

import android.app.Activity;

public class BaseActivity extends Activity {

}
