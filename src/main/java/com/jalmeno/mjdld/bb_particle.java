package com.jalmeno.mjdld;

/**
 * Holds the shared particle pool and draws uniform floats in [-1, 1).
 */
class bb_particle{
	static c_sParticlePool g_ParticlePool;
	public static float g_Rand1ToMinus1(){
		return bb_random.g_Rnd2(-1.0f,1.0f);
	}
}
