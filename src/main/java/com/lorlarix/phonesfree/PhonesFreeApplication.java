/*
 * Application class that adds nothing to BaseApplication's behaviour.
 */
package com.lorlarix.phonesfree;

import app.base.BaseApplication;

public final class PhonesFreeApplication extends BaseApplication {}
