#!/usr/bin/env python3
"""Generates the ButterKnife bindings that the tree does not hold (the first commit has ~310 checked-in
`_ViewBinding` classes; the classes without one get theirs here), with butterknife-compiler in a
processing-only javac pass over the staged sources, after kotlinc (Kotlin targets are given as class names).
Generated files whose path already stands checked in under src/main/java are dropped.

Usage: butterknife.py BASEDIR BUILD_DIR
"""
import glob, os, re, shutil, subprocess, sys

base, build = sys.argv[1], sys.argv[2]
staged = os.path.join(build, 'staged-src')
out = os.path.join(build, 'generated-sources', 'butterknife')
ANNOTATION = re.compile(r'^\s*@(BindView|BindViews|OnClick|OnLongClick|OnTextChanged|OnCheckedChanged|OnItemClick|'
                        r'OnItemSelected|OnTouch|OnEditorAction|OnFocusChange|BindString|BindColor|BindDimen|'
                        r'BindDrawable|BindBool|BindInt|BindArray)\b', re.M)

shutil.rmtree(out, ignore_errors=True)
os.makedirs(out)
java_files, kotlin_classes = [], []
for path in sorted(glob.glob(os.path.join(staged, '**', '*.*'), recursive=True)):
    if not path.endswith(('.java', '.kt')):
        continue
    text = open(path, encoding='utf-8').read()
    if 'butterknife.' not in text or not ANNOTATION.search(text):
        continue
    if path.endswith('.java'):
        java_files.append(path)
    else:
        package = re.search(r'^package\s+([\w.]+)', text, re.M).group(1)
        for name in re.findall(r'^(?:(?:open|abstract|internal|public)\s+)*class\s+(\w+)', text, re.M):
            kotlin_classes.append(f'{package}.{name}')
if not java_files and not kotlin_classes:
    sys.exit(0)
classpath = open(os.path.join(build, 'classpath.txt')).read().strip()
processor = os.pathsep.join(glob.glob(os.path.join(build, 'butterknife-processor', '*.jar')))
args = ['javac', '-proc:only', '-implicit:none', '-nowarn', '-encoding', 'UTF-8',
        '-J--add-exports=jdk.compiler/com.sun.tools.javac.code=ALL-UNNAMED',
        '-J--add-exports=jdk.compiler/com.sun.tools.javac.tree=ALL-UNNAMED',
        '-J--add-exports=jdk.compiler/com.sun.tools.javac.util=ALL-UNNAMED',
        '-processorpath', processor, '-cp', os.path.join(build, 'classes') + os.pathsep + classpath,
        '-sourcepath', staged + os.pathsep + os.path.join(build, 'generated-sources', 'r') + os.pathsep
        + os.path.join(base, 'stubs', 'libs', 'java'), '-s', out, '-d', os.path.join(build, 'butterknife-classes')]
os.makedirs(os.path.join(build, 'butterknife-classes'), exist_ok=True)
with open(os.path.join(build, 'butterknife-args.txt'), 'w') as f:
    f.write('\n'.join(java_files + kotlin_classes) + '\n')
result = subprocess.run(args + java_files + kotlin_classes, capture_output=True, text=True)
generated = glob.glob(os.path.join(out, '**', '*_ViewBinding.java'), recursive=True)
if result.returncode != 0 and not generated:
    sys.exit('butterknife: ' + result.stdout + result.stderr)
src = os.path.join(base, 'src', 'main', 'java')
kept = 0
for path in generated:
    if os.path.exists(os.path.join(src, os.path.relpath(path, out))):
        os.remove(path)
    else:
        kept += 1
print(f'butterknife: {kept} bindings generated')
