// Stand-in of Herobrine Prime's HerobrineAIProcedure for calamitouscore's host stand-in (not that mod's code).
package net.mcreator.herobrineprime.procedures;

public class HerobrineAIProcedure {
}
