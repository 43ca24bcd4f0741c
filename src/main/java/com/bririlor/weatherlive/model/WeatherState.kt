/*
 * Declares the condition states and three checks that group them by the kind of precipitation they
 * bring.
 */
package com.bririlor.weatherlive.model

/**
 * Weather states that WeatherService maps the API's weather codes to.
 */
enum class WeatherState {
    Clear,
    PartlyCloudy,
    Cloudy,
    Overcast,
    Mist,
    Fog,
    FreezingFog,
    LightPatchyRain,
    ModeratePatchyRain,
    HeavyPatchyRain,
    LightRain,
    ModerateRain,
    HeavyRain,
    RainShower,
    FreezingRain,
    HeavyFreezingRain,
    PatchySleet,
    LightSleet,
    HeavySleet,
    IcePellets,
    IcePelletsShowers,
    HeavyIcePelletsShowers,
    LightPatchySnow,
    ModeratePatchySnow,
    HeavyPatchySnow,
    LightSnow,
    ModerateSnow,
    HeavySnow,
    Blizzard,
    PatchyStorm,
    HeavyStorm,
    LightSnowStorm,
    HeavySnowStorm;

    /**
     * Both storm states count as rain, while the two snow storms count as snow. A new state
     * belongs to no group until it is added to one of these sets.
     */
    fun isRain() = this in setOf(LightPatchyRain, ModeratePatchyRain, HeavyPatchyRain, LightRain, ModerateRain,
        HeavyRain, RainShower, FreezingRain, HeavyFreezingRain, PatchyStorm, HeavyStorm)

    fun isSnow() = this in setOf(LightPatchySnow, ModeratePatchySnow, HeavyPatchySnow, LightSnow, ModerateSnow,
        HeavySnow, Blizzard, LightSnowStorm, HeavySnowStorm)

    /**
     * Ice pellets are grouped with sleet. The three groups do not overlap, and Clear through
     * FreezingFog belong to none of them.
     */
    fun isSleet() = this in setOf(PatchySleet, LightSleet, HeavySleet, IcePellets, IcePelletsShowers,
        HeavyIcePelletsShowers)
}
