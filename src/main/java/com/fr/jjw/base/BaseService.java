package com.fr.jjw.base;

import android.app.Service;

/**
 * Base of the older version's services.
 */
public abstract class BaseService extends Service {
}
