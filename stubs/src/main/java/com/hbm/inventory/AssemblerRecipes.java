// Stand-in for HBM's AssemblerRecipes.
package com.hbm.inventory;

import java.util.ArrayList;
import java.util.List;

public class AssemblerRecipes {

    public static final List<RecipesCommon.ComparableStack> recipeList = new ArrayList<>();
}
