/*
 * Binds the base mediation wrapper to Any and only passes the adapter params through.
 */
package p.haeg.w

class DefaultMediationWrapper(mediationParams: AdapterParams) :
    BaseMediationWrapper<Any>(mediationParams = mediationParams)
