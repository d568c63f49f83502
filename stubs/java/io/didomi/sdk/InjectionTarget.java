// Stand-in for the Didomi consent SDK (io.didomi.sdk:android, not served by the Maven registry here). The
// object whose three dependencies K1MembersInjector (in the first commit) sets.
package io.didomi.sdk;

public class InjectionTarget {
    public FirstDependency firstDependency;
    public SecondDependency secondDependency;
    public ThirdDependency thirdDependency;
}
