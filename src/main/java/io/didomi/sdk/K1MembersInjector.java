/*
 * Injects dependencies into InjectionTarget: subclasses supply injectMembers, and each static
 * helper writes one dependency straight into the target's field.
 */
package io.didomi.sdk;

import dagger.MembersInjector;

public abstract class K1MembersInjector implements MembersInjector<InjectionTarget> {
    @Override
    public abstract void injectMembers(InjectionTarget instance);

    /**
     * The field is assigned with no null check, so passing null leaves it null, and the helpers
     * touch separate fields, so their call order does not matter.
     */
    public static void injectFirstDependency(InjectionTarget instance, FirstDependency param) {
        instance.firstDependency = param;
    }

    public static void injectSecondDependency(InjectionTarget instance, SecondDependency param) {
        instance.secondDependency = param;
    }

    public static void injectThirdDependency(InjectionTarget instance, ThirdDependency param) {
        instance.thirdDependency = param;
    }
}
