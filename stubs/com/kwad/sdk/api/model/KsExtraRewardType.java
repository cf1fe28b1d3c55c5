// Stand-in for KsExtraRewardType of the Kuaishou ad and content SDK (com.kwad): only the members this app calls.
package com.kwad.sdk.api.model;

public @interface KsExtraRewardType {
}
