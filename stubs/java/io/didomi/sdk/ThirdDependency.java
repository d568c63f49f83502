// Stand-in for the Didomi consent SDK (io.didomi.sdk:android, not served by the Maven registry here). The
// third dependency K1MembersInjector (in the first commit) sets on an InjectionTarget.
package io.didomi.sdk;

public class ThirdDependency {
}
