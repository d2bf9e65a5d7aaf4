/*
 * A second package-private DelegateApi<Object> implementation, also declaring no members.
 */
package com.devbrackets.android.recyclerext.adapter;

import com.devbrackets.android.recyclerext.adapter.delegate.DelegateApi;

class DelegatedHeaderAdapter$2 implements DelegateApi<Object> {
}
