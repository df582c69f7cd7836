package com.dalmefen.phoenix.hub.creditscore

/**
 * Entry point of the fragment component (ComponentBase) for the hub's credit score fragments. No
 * fragment injects through it yet, so it declares no member.
 */
interface FragmentInjector
